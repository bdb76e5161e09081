/*
 * Marker annotation for fields with no attributes. It is kept at runtime so reflection can read
 * it.
 */
package com.evvotia.mticketing.view.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ForbiddenForRecordVideo {
}
