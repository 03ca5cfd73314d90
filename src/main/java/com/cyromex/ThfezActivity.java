/*
 * Empty AppCompatActivity that home screen tile linear888 starts when tapped.
 */
package com.cyromex;

import androidx.appcompat.app.AppCompatActivity;

public class ThfezActivity extends AppCompatActivity {
}
