/*
 * Empty subclass of the JPush common service that adds no behaviour.
 */
package com.home.basecommom.jpush;

import cn.jpush.android.service.JCommonService;

public class ArdaJpushService  extends JCommonService {

}
