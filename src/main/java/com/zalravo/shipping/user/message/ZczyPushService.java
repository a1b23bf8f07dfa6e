/*
 * An empty subclass of the push SDK's PushService that adds no behaviour of its own.
 */
package com.zalravo.shipping.user.message;

import com.igexin.sdk.PushService;

public class ZczyPushService extends PushService {
}
