/*
 * Stand-in for ARouter's @Autowired (com.alibaba:arouter-annotation). The fields it marks are
 * filled by the X$$ARouter$$Autowired classes in src, which ARouter.inject runs.
 */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Autowired {
    String name() default "";
}
