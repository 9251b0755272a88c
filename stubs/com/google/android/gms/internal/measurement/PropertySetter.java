// Stands in for the measurement SDK's shrunk property setter.
package com.google.android.gms.internal.measurement;

import tags.TagBuilder;

public interface PropertySetter {
    TagBuilder withValue(PropertyValue value);
}
