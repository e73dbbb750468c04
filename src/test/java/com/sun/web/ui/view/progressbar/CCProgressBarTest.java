/*
 * Checks that asking a progress bar view for a child, here by its own name, throws
 * IllegalArgumentException.
 */
package com.sun.web.ui.view.progressbar;

import com.iplanet.jato.view.ContainerView;

import org.junit.Test;

public class CCProgressBarTest {
    @Test(expected = IllegalArgumentException.class)
    public void getChildRefusesEveryName() {
        new CCProgressBar(new ContainerView() {}, "bar", null).getChild("bar");
    }
}
