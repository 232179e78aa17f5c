package android.databinding;

/**
 * The entry point DataBindingUtil loads by name. It merges the app's mapper, which serves the
 * app's layouts and brings in the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.oblaro.goiptv.DataBinderMapperImpl());
    }
}
