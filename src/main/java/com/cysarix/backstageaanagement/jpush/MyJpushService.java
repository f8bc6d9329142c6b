/*
 * Extends the JPush common service without adding members, so all its behaviour is inherited.
 */
package com.cysarix.backstageaanagement.jpush;

import cn.jpush.android.service.JCommonService;

public class MyJpushService extends JCommonService {
}
