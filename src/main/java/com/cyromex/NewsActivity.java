/*
 * Empty AppCompatActivity that home screen tile linear333 starts when tapped.
 */
package com.cyromex;

import androidx.appcompat.app.AppCompatActivity;

public class NewsActivity extends AppCompatActivity {
}
