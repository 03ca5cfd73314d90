/*
 * Empty AppCompatActivity that the home screen's drawer report item starts.
 */
package com.cyromex;

import androidx.appcompat.app.AppCompatActivity;

public class ReportProblemActivity extends AppCompatActivity {
}
