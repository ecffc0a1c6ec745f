// Stand-in for androidx.viewbinding (no registry serves it): the members the bindings call.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
