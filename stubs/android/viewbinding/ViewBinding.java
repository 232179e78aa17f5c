// Stand-in for android.viewbinding.ViewBinding (com.android.databinding:viewbinding, not served),
// which the data binding library's ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

/**
 * A binding for one inflated layout.
 */
public interface ViewBinding {

    /**
     * The root view of the bound layout.
     */
    View getRoot();
}
