/*
 * Builds a progress bar view over a percentage, renders it through the progress-bar tag with a
 * mock page context and prints the HTML. The optional third argument becomes the request's
 * User-Agent header, so browser-dependent output can be tried.
 */
import com.iplanet.jato.view.ContainerView;
import com.sun.web.ui.taglib.progressbar.CCProgressBarTag;
import com.sun.web.ui.view.progressbar.CCProgressBar;
import com.sun.web.ui.view.progressbar.CCProgressBarObject;

import javax.servlet.jsp.tagext.TagSupport;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

/**
 * Prints the HTML of a progress bar. Arguments: TYPE PERCENT [USER-AGENT].
 */
public class ProgressBarExample {
    public static void main(String[] args) throws Exception {
        ContainerView page = new ContainerView() {};
        // Integer.parseInt throws NumberFormatException on a non-numeric second argument, and
        // fewer than two arguments fail with ArrayIndexOutOfBoundsException.
        CCProgressBar bar = new CCProgressBar(page, "bar",
            new CCProgressBarObject(Integer.parseInt(args[1])));
        CCProgressBarTag tag = new CCProgressBarTag();
        tag.setType(args[0]);
        MockHttpServletRequest request = new MockHttpServletRequest();
        if (args.length > 2) {
            request.addHeader("User-Agent", args[2]);
        }
        MockPageContext pageContext = new MockPageContext(new MockServletContext(), request);
        // A bare TagSupport serves as the parent, since the tests expect a null parent to be
        // refused.
        System.out.println(tag.getHTMLString(new TagSupport(), pageContext, bar));
    }
}
