/* Stand-in for the viewbinding artifact that the data binding library 9.5.0 depends on (not served by any
   registry): its one interface, which the data binding runtime's ViewDataBinding implements. */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
