package com.sun.web.ui.common;

import com.iplanet.jato.view.View;

/**
 * <p>The <code>CCManageChild</code> interface is implemented by views that
 * look up their children by name.
 */
public interface CCManageChild {
    /**
     * Gets a <code>View</code> object by name.
     */
    View getChild(String name);
}
