/*
 * Checks the HTML the progress-bar tag writes for a bar view: div markup by default, nested tables
 * for Netscape 4 user agents, and sizes chosen by type. It also checks the fallback to the tag's
 * default value when the view has none, the refusal of missing arguments or foreign views, and how
 * the setters treat bad input. Each test renders through the helpers, which build a fresh view and
 * a mock page context.
 */
package com.sun.web.ui.taglib.progressbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.View;
import com.sun.web.ui.view.progressbar.CCProgressBar;
import com.sun.web.ui.view.progressbar.CCProgressBarObject;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

public class CCProgressBarTagTest {
    /**
     * Starts with "Mozilla/4." and lacks "compatible", so CCTagBase.isNav4 counts it as Netscape
     * 4.
     */
    private static final String NAV4 = "Mozilla/4.79 [en] (X11; U; Linux i686)";
    
    /**
     * JUnit 4 builds a new test instance for each test method, so setter calls in one test do not
     * carry into another.
     */
    private final CCProgressBarTag tag = new CCProgressBarTag();
    
    private static CCProgressBar bar(Object value) {
        return new CCProgressBar(new ContainerView() {}, "bar", value);
    }
    
    /**
     * A null user agent leaves the header unset, which isNav4 treats as not Netscape 4.
     */
    private static PageContext pageContext(String userAgent) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        if (userAgent != null) {
            request.addHeader("User-Agent", userAgent);
        }
        return new MockPageContext(new MockServletContext(), request);
    }
    
    private String render(View view, String userAgent) throws JspException {
        return tag.getHTMLString(new TagSupport(), pageContext(userAgent), view);
    }
    
    @Test
    public void rendersBasicBarAsDivs() throws Exception {
        // In the expected markup the two 94px halves start at left 1px and 95px, filling the 188px
        // inside the 1px border of the 190px track.
        assertEquals("<div style=\"position:relative; height:14px; width:190px; background-color:#666666;\">"
            + "<div style=\"position:absolute; top:1px; left:1px; height:12px; width:94px; background-color:#CCCCCC; font-size:1px;\"></div>"
            + "<div style=\"position:absolute; top:1px; left:95px; height:12px; width:94px; background-color:#FFFFFF; font-size:1px;\"></div>"
            + "</div>", render(bar(new CCProgressBarObject(50)), null));
    }
    
    @Test
    public void netscape4GetsNestedTablesAndPosersGetDivs() throws Exception {
        tag.setType(CCProgressBar.TYPE_AGGREGATE);
        assertEquals("<table border=\"0\" cellspacing=\"0\" cellpadding=\"1\" bgcolor=\"#666666\" width=\"100\"><tr><td>"
            + "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=\"100%\"><tr>"
            + "<td width=\"39\" bgcolor=\"#CCCCCC\">&nbsp;</td><td width=\"59\" bgcolor=\"#FFFFFF\">&nbsp;</td>"
            + "</tr></table></td></tr></table>", render(bar(new CCProgressBarObject(40)), NAV4));
        // This User-Agent also starts with "Mozilla/4." but contains "compatible", so div markup
        // is expected.
        assertTrue(render(bar(new CCProgressBarObject(40)),
            "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)").startsWith("<div"));
    }
    
    @Test
    public void typeSetsTheSize() throws Exception {
        tag.setType(CCProgressBar.TYPE_AGGREGATE);
        assertTrue(render(bar(new CCProgressBarObject(50)), null).contains("height:13px; width:100px;"));
        tag.setType(CCProgressBar.TYPE_OVERVIEW);
        assertTrue(render(bar(new CCProgressBarObject(50)), null).contains("height:12px; width:90px;"));
    }
    
    @Test
    public void viewWithoutValueFallsBackToDefaultValueThenZero() throws Exception {
        // A bar built with null has no value, and with no default value set the filled part is
        // expected to be 0px wide.
        assertTrue(render(bar(null), null).contains("left:1px; height:12px; width:0px;"));
        tag.setDefaultValue("30");
        assertTrue(render(bar(null), null).contains("left:1px; height:12px; width:56px;"));
    }
    
    @Test
    public void refusesMissingArgumentsAndOtherViews() throws Exception {
        CCProgressBar bar = bar(new CCProgressBarObject(50));
        PageContext pageContext = pageContext(null);
        try {
            // A null parent, page context and view are each expected to raise
            // IllegalArgumentException.
            tag.getHTMLString(null, pageContext, bar);
            fail();
        } catch (IllegalArgumentException e) {
        }
        try {
            tag.getHTMLString(new TagSupport(), null, bar);
            fail();
        } catch (IllegalArgumentException e) {
        }
        try {
            tag.getHTMLString(new TagSupport(), pageContext, null);
            fail();
        } catch (IllegalArgumentException e) {
        }
        try {
            // A plain View that is not a progress bar must raise JspException instead, the
            // exception CCTagBase.checkChildType throws for a wrong type.
            tag.getHTMLString(new TagSupport(), pageContext, new View() {});
            fail();
        } catch (JspException e) {
        }
    }
    
    @Test
    public void settersKeepPreviousValueOnRejectAndClearOnNull() {
        tag.setType(CCProgressBar.TYPE_OVERVIEW);
        // An unknown type name is ignored, so TYPE_OVERVIEW stays, while null resets to
        // TYPE_BASIC.
        tag.setType("huge");
        assertEquals(CCProgressBar.TYPE_OVERVIEW, tag.getType());
        tag.setType(null);
        assertEquals(CCProgressBar.TYPE_BASIC, tag.getType());
        
        tag.setDefaultValue("30");
        // A non-number and values outside 0 to 100 are each ignored, keeping "30", while null
        // resets to "0".
        tag.setDefaultValue("abc");
        tag.setDefaultValue("-1");
        tag.setDefaultValue("101");
        assertEquals("30", tag.getDefaultValue());
        tag.setDefaultValue(null);
        assertEquals("0", tag.getDefaultValue());
    }
}
