// Stand-in for the social-share SDK's OnekeyShare (the SDK is not served by any registry), with only
// what ShareManager calls: show() renders the view to share into a PNG and hands it to the system's
// share sheet (ACTION_SEND inside ACTION_CHOOSER, titled with the platform's name).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class OnekeyShare {
    private String platform;
    private String logoLabel;
    private View viewToShare;

    // The system share sheet signs in through the receiving app, so there is no SSO to turn off.
    public void disableSSOWhenAuthorize() {
    }

    // The system share sheet always lets the user edit in the receiving app.
    public void setSilent(boolean silent) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * The theme is ignored here, whereas the SDK's OnekeyShare uses it to choose the look of its
     * share panel.
     */
    public void setTheme(OnekeyShareTheme theme) {
    }

    // The system share sheet shows no custom logo: only its label is kept, as the subject.
    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        this.logoLabel = label;
    }

    public void setViewToShare(View view) {
        this.viewToShare = view;
    }

    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.putExtra(Intent.EXTRA_SUBJECT, logoLabel);
        if (viewToShare != null) {
            // A view that has not been laid out has a width or height of zero, and
            // Bitmap.createBitmap then throws IllegalArgumentException.
            Bitmap bitmap = Bitmap.createBitmap(viewToShare.getWidth(), viewToShare.getHeight(), Bitmap.Config.ARGB_8888);
            viewToShare.draw(new Canvas(bitmap));
            File file = new File(context.getCacheDir(), "share.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            send.setType("image/png");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, logoLabel);
        }
        context.startActivity(Intent.createChooser(send, platform));
    }
}
