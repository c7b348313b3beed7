package com.smart.system.infostream.network;

import com.smart.system.commonlib.network.b_2;

/**
 * Adds nothing to b_2. It is a named subclass used as the first entry of the Service interceptor
 * list.
 */
public class HttpHeaderInterceptor extends b_2 {
}
