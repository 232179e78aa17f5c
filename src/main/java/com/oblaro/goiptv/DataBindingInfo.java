/*
 * Declares an empty public class with no fields or methods.
 */
package com.oblaro.goiptv;

public class DataBindingInfo {}
