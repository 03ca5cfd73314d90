/*
 * Empty AppCompatActivity that the home screen's drawer contact item starts.
 */
package com.cyromex;

import androidx.appcompat.app.AppCompatActivity;

public class ContactActivity extends AppCompatActivity {
}
