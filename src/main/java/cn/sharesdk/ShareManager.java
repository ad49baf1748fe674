package cn.sharesdk;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.wellevo.signal.sunda.R;

public class ShareManager {

    /**
     * Opens the one-key share panel. The flag is passed inverted into silent mode, so false for
     * showContentEdit shares without the edit step. SSO authorization stays off either way.
     */
    public static void showShare(Context context, View view, String platform, boolean showContentEdit) {
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 设置是否编辑分享内容
        oks.setSilent(!showContentEdit);

        // 指定分享平台，和slient一起使用可以直接分享到指定的平台
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 自定义分享面板布局颜色
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 自定义logo图标，显示logo图标，和点击事件
        oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher),
                context.getResources().getString(R.string.app_name), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        // A null view is skipped, so no view is attached to the share.
        if (view != null) {
            oks.setViewToShare(view);
        }
        oks.show(context);
    }
}
