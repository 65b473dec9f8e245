package app.core.result;

import android.content.Intent;

public interface ActivityResultListener 
{
    void onResult(int requestCode, int resultCode, Intent resultData);
}
