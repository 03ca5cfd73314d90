/*
 * Empty AppCompatActivity that the notification's content intent points to last.
 */
package com.cyromex;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
