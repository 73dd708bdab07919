/*
 * Declares an ARouter provider type that adds no methods to IProvider.
 */
package com.rentetia.qingliu.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MoveTabService extends IProvider {
}
