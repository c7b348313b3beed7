package com.smart.system.infostream.network;

import com.smart.system.commonlib.network.CommonHeaderInterceptor;

/**
 * Adds nothing to CommonHeaderInterceptor. It is a named subclass used as the first entry of the Service interceptor
 * list.
 */
public class HttpHeaderInterceptor extends CommonHeaderInterceptor {
}
