/*
 * Empty AppCompatActivity that the section tiles start, passing an "ml" string extra.
 */
package com.cyromex;

import androidx.appcompat.app.AppCompatActivity;

public class Home2Activity extends AppCompatActivity {
}
