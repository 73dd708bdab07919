/* Stand-in for ARouter's SerializationService; the app registers none, so lookups return null. */
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SerializationService extends IProvider {
}
