package com.sun.web.ui.taglib.progressbar;

import com.iplanet.jato.util.NonSyncStringBuffer;
import com.iplanet.jato.util.TypeConverter;
import com.iplanet.jato.view.View;
import com.sun.web.ui.common.CCDebug;
import com.sun.web.ui.taglib.common.CCTagBase;
import com.sun.web.ui.view.progressbar.CCProgressBar;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

/**
 * <p>The <code>CCProgressBarTag</code> tag represents a bar that indicates progress
 * and completion of a partial capacity task.
 *
 * <p>Tag Name: progressbar<br>
 * Component Interface: <code>com.sun.web.ui.view.progressbar.CCProgressBar</code>
 * <br>
 * Java HTML Renderer: YES<br>
 * Component Display Tag: %%
 *
 * <p><b>CCProgressBarTag Attributes</b><br>
 * <table cellspacing=0 cellpadding=0 border=0 width=895>
 *	<tr bgcolor="#CCCCCC">
 *	  <th colspan=4 align="left"><font size="+1">Base Component</font></th>
 *	</tr>
 *	<tr valign="top" align="middle">
 *	  <th align="left" valign="bottom">Attribute</th>
 *	  <th>Required</th>
 *	  <th>Get/Set Method</th>
 *	  <th align="left">Description</th>
 *	</tr>
 *	<tr valign="top">
 *	  <td></td><td></td><td></td> <td></td> 
 *	</tr>
 *	<tr valign="top" bgcolor="#EFEFEF">
 *	  <td><b>defaultValue</b></td>
 *	  <td align="middle">No</td>
 *	  <td>Yes<br>
 *	    </td>
 *	  <td><code>int</code>.
 *	    The default percentage of the progress bar.</td>
 *	</tr>
 *	<tr valign="top">
 *	  <td><b>binding</b></td>
 *	  <td align="middle">No</td>
 *	  <td>Yes<br>
 *	    </td>
 *	  <td>String expression.
 *	    Binds the component to a bean property by storing a reference to the 
 *	    corresponding component in the specified bean property. 
 *	    Inside JATO this syntax turns into:
 *	    <ul>
 *	      <code>getBean("beanName").setxxx(component)</code></ul>
 *	    where <code>xxx</code> is the Component id's title case. This 
 *	    expression must evaluate to a String object that is a valid 
 *	    bean property, as shown in the following example:
 * <ul><code>&lt;jato:progressbar id="percent1" binding="pageSession.myCCProgressBar" /&gt;</code></ul> 
 *	  This example will make the component available to the binding target, in the
 *	  following case:
 * 
 * <ul>
 *            <code>getPageSession().setMyCCProgressBar(component)</code></ul>
 * 	    </td>
 *	  </tbody>
 *	</table>
 */
public class CCProgressBarTag extends CCTagBase {
    
    // Tag Attributes
    protected static final String ATTRIB_DEFAULT_VALUE = "defaultValue";
    protected static final String ATTRIB_TYPE = "type";
    
    private String DEFAULT_FILL_PERCENTAGE = "0";
    
    private static String COLOR_BORDER = "#666666";
    private static String COLOR_FILL_REGION = "#CCCCCC";
    private static String COLOR_BACKGROUND = "#FFFFFF";
    
    // Indicates whether nav4 DOM is the target client
    private boolean isNav4;
    
    /**
     * Returns the HTML string representation of this view.
     */
    protected String getHTMLStringInternal(Tag parent, PageContext pageContext,
        View view) throws JspException {
        // The three arguments are checked before any rendering state is set, so a bad call leaves
        // the tag's parent and page context untouched.
        if (parent == null) throw new IllegalArgumentException("parent cannot be null");
        if (pageContext == null) throw new IllegalArgumentException("pageContext cannot be null");
        if (view == null) throw new IllegalArgumentException("view cannot be null");
        // The cast on the next line depends on this type check passing first.
        checkChildType(view, CCProgressBar.class);
        CCProgressBar progressBar = (CCProgressBar) view;
        // The parent and page context must be set before isNav4() is called, because browser
        // detection reads the current page context.
        setParent(parent);
        setPageContext(pageContext);
        // The result is stored in a field so that the border, region and end-border helpers all
        // emit the same markup family. Mixing table and div markup would produce unbalanced HTML.
        isNav4 = isNav4();
        
        NonSyncStringBuffer buffer = new NonSyncStringBuffer(1024);
        int height;
        int width;
        // Each type has fixed outer pixel dimensions. Any value other than aggregate or overview,
        // including basic, gets the largest bar.
        if (getType().equals(CCProgressBar.TYPE_AGGREGATE)) {
            height = 13;
            width = 100;
        } else if (getType().equals(CCProgressBar.TYPE_OVERVIEW)) {
            height = 12;
            width = 90;
        } else {
            height = 14;
            width = 190;
        }
        // A value on the view takes precedence over the tag's defaultValue, which itself falls
        // back to "0".
        Object value = (progressBar.getValue() != null) ? progressBar.getValue() : getDefaultValue();
        appendProgressBar(buffer, height, width, TypeConverter.asInt(value));
        return buffer.toString();
    }
    
    /**
     * Draws a one-pixel border around two side-by-side regions: the filled part first, then the
     * unfilled remainder. Their widths always add up to the inner width.
     */
    private void appendProgressBar(NonSyncStringBuffer buffer,
        int height, int width, int fillPercentage) {
        int regionHeight = height - 2;
        int regionWidth = width - 2;
        // The division truncates. For example, the basic bar has width 190, so the inner width is
        // 188, and 50% gives a fill of 94 pixels. The product is computed before dividing so that
        // small percentages do not round down to zero early.
        int regionFillWidth = (regionWidth * fillPercentage) / 100;
        
        // Render the border
        appendBorder(buffer, height, width);
        
        // Render the fill region
        appendRegion(buffer, regionHeight, regionFillWidth, 1, COLOR_FILL_REGION);
        
        // Render the remaining visible region
        appendRegion(buffer, regionHeight,
            regionWidth - regionFillWidth, regionFillWidth + 1, COLOR_BACKGROUND);
        
        // Render the end of the border
        appendEndBorder(buffer);
    }
    
    /**
     * Opens the outer container. The nav4 branch opens two nested tables, and the other branch
     * opens a relatively positioned div that its absolute children are placed against.
     * appendEndBorder must close exactly what was opened here.
     */
    private void appendBorder(NonSyncStringBuffer buffer, int height, int width) {
        if (isNav4) {
            // nav4: <table>..layer 1 attrs..
            buffer.append("<table");
            appendAttribute(buffer, "border", "0");
            appendAttribute(buffer, "cellspacing", "0");
            // A cellpadding of 1 on a border-coloured table leaves a one-pixel border visible
            // around the inner table.
            appendAttribute(buffer, "cellpadding", "1");
            appendAttribute(buffer, "bgcolor", COLOR_BORDER);
            appendAttribute(buffer, "width", String.valueOf(width));
            buffer.append("><tr><td>");
            // nav4: <table>..
            buffer.append("<table");
            appendAttribute(buffer, "border", "0");
            appendAttribute(buffer, "cellspacing", "0");
            appendAttribute(buffer, "cellpadding", "0");
            appendAttribute(buffer, "width", "100%");
            buffer.append("><tr>");
        } else {
            // nav6: <div>..layer 1 attrs..
            buffer.append("<div");
            NonSyncStringBuffer style = new NonSyncStringBuffer();
            style.append("position:relative; ")
            .append("height:").append(height).append("px; ")
            .append("width:").append(width).append("px; ")
            .append("background-color:").append(COLOR_BORDER).append(";");
            appendAttribute(buffer, "style", style.toString());
            buffer.append(">");
        }
    }
    
    /**
     * In nav4 output, left is unused because table cells lay out in order. In div output, each
     * region is absolutely placed at top 1px to sit inside the border.
     */
    private void appendRegion(NonSyncStringBuffer buffer,
        int height, int width, int left, String bgColor) {
        if (isNav4) {
            // nav4: <td>..layer 2 attrs..
            buffer.append("<td");
            appendAttribute(buffer, "width", String.valueOf(width));
            appendAttribute(buffer, "bgcolor", bgColor);
            buffer.append(">&nbsp;</td>");
        } else {
            // nav6: <div>..layer 2 attrs..
            buffer.append("<div");
            NonSyncStringBuffer style = new NonSyncStringBuffer();
            style.append("position:absolute; ")
            .append("top:1px; left:").append(left).append("px; ")
            .append("height:").append(height).append("px; ")
            .append("width:").append(width).append("px; ")
            .append("background-color:").append(bgColor).append("; ")
            .append("font-size:1px;");
            appendAttribute(buffer, "style", style.toString());
            buffer.append("></div>");
        }
    }
    
    private void appendEndBorder(NonSyncStringBuffer buffer) {
        if (isNav4) {
            // nav4: </tr></table></td></tr></table>
            buffer.append("</tr></table></td></tr></table>");
        } else {
            // nav6: </div>
            buffer.append("</div>");
        }
    }
    
    /**
     * Sets the tag's defaultValue attribute value
     * @param value defaultValue attribute value
     */
    public void setDefaultValue(String value) {
        // Only strings holding integers 0 to 100 are stored. A non-numeric string keeps -1 and is
        // rejected, while the previously stored value is left unchanged. Null is stored, which
        // clears the attribute.
        if (value != null) {
            int intValue = -1;
            try {
                intValue = Integer.valueOf(value).intValue();
            } catch (NumberFormatException e) {
                // invalid parameter being set
            }
            if ((intValue < 0) || (intValue > 100)) {
                CCDebug.trace1("Invalid parameter: " + value);
                return;
            }
        }
        setValue(ATTRIB_DEFAULT_VALUE, value);
    }
    
    /**
     * Gets the tag's defaultValue attribute value
     * @return defaultValue attribute value
     */
    public String getDefaultValue() {
        // When the attribute is unset, the bar renders empty at "0".
        return (getValue(ATTRIB_DEFAULT_VALUE) != null) ?
            (String)getValue(ATTRIB_DEFAULT_VALUE) : DEFAULT_FILL_PERCENTAGE;
    }
    
    /**
     * Gets the tag's type attribute value
     * @return type attribute value
     */
    public String getType() {
        return (getValue(ATTRIB_TYPE) != null) ?
            (String)getValue(ATTRIB_TYPE) : CCProgressBar.TYPE_BASIC ;
    }
    
    /**
     * Sets the tag's type attribute value
     * @param value type attribute value
     */
    public void setType(String value) {
        // Unknown types are traced and ignored, so the previous type stays in effect. Null is
        // passed through and clears the attribute back to basic.
        if ((value != null) &&
            !value.equals(CCProgressBar.TYPE_BASIC) &&
            !value.equals(CCProgressBar.TYPE_AGGREGATE) &&
            !value.equals(CCProgressBar.TYPE_OVERVIEW)) {
            CCDebug.trace1("Invalid parameter: " + value);
            return;
        }
        setValue(ATTRIB_TYPE, value);
    }
}
