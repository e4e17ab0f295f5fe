package jallavan.hdvideoprojector.videoprojector.Activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The common base of the app's screens.
 */
public class BaseActitivty extends AppCompatActivity {
}
