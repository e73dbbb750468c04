package com.sun.web.ui.taglib.common;

import com.iplanet.jato.util.NonSyncStringBuffer;
import com.iplanet.jato.view.View;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <p>The <code>CCTagBase</code> class is the base of the tags that render a
 * view as HTML.
 */
public abstract class CCTagBase extends TagSupport {
    
    /**
     * Returns the HTML string representation of the given view. This is the
     * call a page or an enclosing tag makes.
     */
    public String getHTMLString(Tag parent, PageContext pageContext, View view)
    throws JspException {
        return getHTMLStringInternal(parent, pageContext, view);
    }
    
    /**
     * Returns the HTML string representation of the given view.
     */
    protected abstract String getHTMLStringInternal(Tag parent,
        PageContext pageContext, View view) throws JspException;
    
    /**
     * Throws a <code>JspException</code> when the view is not of the given type.
     */
    protected void checkChildType(View child, Class type) throws JspException {
        // isInstance is false for null, so a null child also throws here.
        if (!type.isInstance(child)) {
            throw new JspException("View is not an instance of " + type.getName());
        }
    }
    
    /**
     * Returns true when the request comes from a Netscape 4 browser. Other
     * browsers that pose as Mozilla/4 say "compatible" in their User-Agent.
     */
    protected boolean isNav4() {
        // This reads the tag's own pageContext field, not a page context passed to getHTMLString,
        // so that field must be set first. A request that is not an HttpServletRequest throws
        // ClassCastException.
        String userAgent = ((HttpServletRequest)pageContext.getRequest()).getHeader("User-Agent");
        // "Mozilla/4.79 [en] (X11...)" counts as Netscape 4. "Mozilla/4.0 (compatible; MSIE
        // 6.0...)" does not, and neither does a missing header.
        return (userAgent != null) && userAgent.startsWith("Mozilla/4.")
            && (userAgent.indexOf("compatible") == -1);
    }
    
    /**
     * Sets a tag attribute value. A null value removes the attribute.
     */
    public void setValue(String name, Object value) {
        // TagSupport keeps its values in a Hashtable, which does not accept null, so null is
        // turned into a removal.
        if (value == null) {
            removeValue(name);
        } else {
            super.setValue(name, value);
        }
    }
    
    /**
     * Appends <code> name="value"</code> to the buffer.
     */
    protected void appendAttribute(NonSyncStringBuffer buffer, String name, String value) {
        buffer.append(" ").append(name).append("=\"").append(value).append("\"");
    }
}
