package com.sun.web.ui.view.progressbar;

import com.iplanet.jato.model.Model;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.DisplayFieldDescriptor;
import com.iplanet.jato.view.DisplayFieldImpl;
import com.iplanet.jato.view.View;
import com.sun.web.ui.common.CCManageChild;

/**
 * <p>The <code>CCProgressBar</code> view represents a bar that indicates progress
 * and completion of a partial capacity task. It is rendered by
 * <code>com.sun.web.ui.taglib.progressbar.CCProgressBarTag</code>.
 */
public class CCProgressBar extends DisplayFieldImpl implements CCManageChild {
    /**
     * These strings are the only values CCProgressBarTag.setType accepts, and the ones it uses to
     * pick the bar's size.
     */
    public static final String TYPE_BASIC = "basic";
    public static final String TYPE_AGGREGATE = "aggregate";
    public static final String TYPE_OVERVIEW = "overview";
    
    /**
     * Creates a new <code>CCProgressBar</code> object.
     */
    public CCProgressBar(ContainerView parent, String name, Object value) {
        super(parent, name, value);
    }
    
    /**
     * Creates a new <code>CCProgressBar</code> object.
     */
    public CCProgressBar(View parent, Model model, String name, Object value) {
        super(parent, model, name, value);
    }
    
    /**
     * Creates a new <code>CCProgressBar</code> object.
     */
    public CCProgressBar(View parent, Model model, String name,
        String boundName, Object value, DisplayFieldDescriptor descriptor) {
        super(parent, model, name, boundName, value, descriptor);
    }
    
    /**
     * Initializes this view prior to rendering. Does nothing.
     */
    public void beginDisplay() {
    }
    
    /**
     * Gets a <code>View</code> object by name. The signature of this
     * method is necessary to implement generically necessary functionality
     * for this class and other classes in this package.
     *
     * <P> We override this method to indicate that children are not allowed
     * on this view.
     */
    public View getChild(String name) {
        // A progress bar is a leaf field. Every child lookup is rejected, whatever the name, so
        // misuse fails immediately rather than returning null.
        throw new IllegalArgumentException("Invalid child name [" + name + "]");
    }
}
