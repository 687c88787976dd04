/*
 * An empty Activity subclass, which Sl is expected to start.
 */
package com.prireren.ghrnsk;

import android.app.Activity;

public class MainActivity extends Activity{
}
