/*
 * Wraps one Double Property as a ValueHolder, fixed at construction.
 */
package app.validation;

import holder.ValueHolder;
import property.Property;

public final class DoubleValueHolder implements ValueHolder {
    public final Property<Double> value;

    public DoubleValueHolder(Property<Double> value) {
        this.value = value;
    }
}
