/*
 * Empty FileProvider subclass; all file-URI sharing behaviour is inherited unchanged from
 * FileProvider.
 */
package com.tt.travel_and.home.provider;

import android.support.v4.content.FileProvider;

public class AppUpdateProvider extends FileProvider

{


}
