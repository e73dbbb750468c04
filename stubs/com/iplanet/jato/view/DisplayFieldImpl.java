/*
 * Stand-in for the view framework this library runs inside: written from its callers in this
 * project, with only the members they call. It is not the framework itself.
 */
package com.iplanet.jato.view;

import com.iplanet.jato.model.Model;

/**
 * A view that displays one value, either its own or one read from a model.
 */
public class DisplayFieldImpl implements View {
    private Model model;
    private String name;
    private String boundName;
    private Object value;
    
    public DisplayFieldImpl(ContainerView parent, String name, Object value) {
        this(parent, null, name, value);
    }
    
    public DisplayFieldImpl(View parent, Model model, String name, Object value) {
        this(parent, model, name, null, value, null);
    }
    
    public DisplayFieldImpl(View parent, Model model, String name,
        String boundName, Object value, DisplayFieldDescriptor descriptor) {
        this.model = model;
        this.name = name;
        this.boundName = boundName;
        this.value = value;
    }
    
    /**
     * Returns the model's value for the bound name (the name when no bound name is given), or the
     * value this field was given when it has no model.
     */
    public Object getValue() {
        if (model != null) {
            return model.getValue((boundName != null) ? boundName : name);
        }
        return value;
    }
}
