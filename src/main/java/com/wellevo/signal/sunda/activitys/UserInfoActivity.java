/*
 * Edits the user profile (name, sex, birthday, height, weight and head image) and sends it to the
 * connected device. onCreate builds the header, injects views with xUtils and installs a
 * UserInfoHandler on the application. It then fills the fields from UserDao or from defaults, and
 * queries the device's user info when connected. Dialog and wheel listeners write picked values
 * back into the text views, and onRightClick copies the views into userInfo and writes the
 * set-user-info command. Replies come back as handler messages; code 2 saves the profile and
 * closes the screen.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.app.MyApplication;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.database.UserDao;
import com.wellevo.signal.sunda.model.UserInfo;
import com.wellevo.signal.sunda.util.DateUtils;
import com.wellevo.signal.sunda.util.ImageOptions;
import com.wellevo.signal.sunda.util.ToastUtil;
import com.wellevo.signal.sunda.views.CommonHeadView;
import com.wellevo.signal.sunda.views.RoundedImageView;
import com.wellevo.signal.sunda.views.dialog.DialogHelper;
import com.wellevo.signal.sunda.views.dialog.PromptDialog;
import com.wellevo.signal.sunda.views.wheel.WheelDatePicker;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class UserInfoActivity extends Activity implements CommonHeadView.OnClickLeftListener, CommonHeadView.HeadRightListener {
    /**
     * Used as the log tag.
     */
    private String TAG = UserInfoActivity.class.getSimpleName();

    @ViewInject(R.id.userinfo_head_img)
    private RoundedImageView headImage;
    @ViewInject(R.id.userinfo_et_name)
    private EditText nameEdit;
    @ViewInject(R.id.userinfo_et_sex)
    TextView sexText;
    @ViewInject(R.id.userinfo_et_birthday)
    TextView birthdayText;
    @ViewInject(R.id.userinfo_et_height)
    private EditText heightEdit;
    @ViewInject(R.id.userinfo_et_weight)
    private EditText weightEdit;

    /**
     * Created in initData and opened from the birthday field; its picks reach birthdayText through
     * wheelListener.
     */
    private WheelDatePicker wheelDialog;
    /**
     * Created as a field, so it already exists when initData attaches it to wheelDialog.
     */
    private WheelDatePicker.OnDateSelectListener wheelListener = new UserInfoWheelListener(this);

    /**
     * The profile being edited. It is replaced by the stored copy on message 66 and after a crop
     * result.
     */
    private UserInfo userInfo;
    /**
     * URI string of the head image, taken from the stored profile or from the crop output.
     */
    private String imgUrl;

    /**
     * select is the preselected index, 0 for man and 1 for woman, in the same order as the option
     * array that SexDialogListener relies on.
     */
    private void showSexDialog(int select) {
        DialogHelper.showRadioDialog(this, getResources().getString(R.string.userinfo_tv_sex), new String[]{getResources()
                .getString(R.string.userinfo_tv_sex_man), getResources()
                .getString(R.string.userinfo_tv_sex_woman)
        }, select, new SexDialogListener(this));
    }

    /**
     * Writes the injected views, so it must run after x.view().inject.
     */
    private void initData() {
        wheelDialog = new WheelDatePicker(this, "");
        wheelDialog.setOnDateSelectListener(wheelListener);

        userInfo = UserDao.queryUserProfile();
        // Without a stored profile, the defaults are sex 0, age 26 with a birthday 26 years back,
        // height 175 and weight 65. They are not saved until message 2 or a crop result.
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.setSex(0);
            userInfo.setAge(26);
            userInfo.setBirthday(DateUtils.getYearAgo(26));
            userInfo.setHeight(175);
            userInfo.setWeight(65);
        }
        imgUrl = userInfo.getImgUrl();
        x.image().bind(headImage, imgUrl, ImageOptions.displayOptions);

        nameEdit.setText(userInfo.getName());
        // A sex of 1 shows the man string and any other value shows the woman string, so the
        // default sex 0 displays as woman. This matches onRightClick, which maps the man string to
        // 1.
        sexText.setText(userInfo.getSex() == 1 ? getResources().getString(R.string.userinfo_tv_sex_man) : getResources()
                .getString(R.string.userinfo_tv_sex_woman));
        birthdayText.setText(userInfo.getBirthday());
        heightEdit.setText(String.valueOf(userInfo.getHeight()));
        weightEdit.setText(String.valueOf(userInfo.getWeight()));
    }

    /**
     * The two entries are indices 0 and 1, which HeadImgDialogListener maps to the camera and
     * album actions.
     */
    private void showHeadImgDialog() {
        DialogHelper.showListDialog(this, getResources().getString(R.string.userinfo_headimg_type_title), new String[]{
                getResources().getString(R.string.userinfo_headimg_type_1),
                        getResources().getString(R.string.userinfo_headimg_type_2)
        }, new HeadImgDialogListener(this));
    }

    /**
     * xUtils binds this private method to clicks on the three listed views.
     */
    @Event(value = {R.id.userinfo_head_img, R.id.userinfo_et_sex, R.id.userinfo_et_birthday})
    private void onXutilsClick(View view) {
        switch (view.getId()) {
            case R.id.userinfo_head_img:
                showHeadImgDialog();
                break;
            case R.id.userinfo_et_sex:
                // The preselected index is 0 when the shown text equals the man string, otherwise
                // 1.
                showSexDialog(TextUtils.equals(sexText.getText()
                        .toString()
                        .trim(), getResources().getString(R.string.userinfo_tv_sex_man)) ? 0 : 1);
                break;
            case R.id.userinfo_et_birthday:
                // The wheel opens at the current date and time, not at the birthday already shown.
                wheelDialog.show(DateUtils.getCurrentDateTime());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickLeft() {
        this.finish();
    }

    /**
     * Called by UserInfoHandler. That handler is created in onCreate, so these view updates run on
     * the main looper.
     */
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case 66:
                // Code 66 reloads the stored profile and refreshes every field except the name.
                userInfo = UserDao.queryUserProfile();
                if (userInfo != null) {
                    sexText.setText(userInfo.getSex() == 1 ? getResources().getString(R.string.userinfo_tv_sex_man)
                            : getResources().getString(R.string.userinfo_tv_sex_woman));
                    birthdayText.setText(userInfo.getBirthday());
                    heightEdit.setText(String.valueOf(userInfo.getHeight()));
                    weightEdit.setText(String.valueOf(userInfo.getWeight()));
                } else {
                    userInfo = new UserInfo();
                }
                break;
            // Code -126 replaces the waiting prompt with the check_update_img3 prompt.
            case -126:
                PromptDialog.dismiss();
                PromptDialog.showPrompt(this, "", R.drawable.check_update_img3, false, null);
                break;
            // Code 2 persists userInfo, with the values onRightClick copied into it, and closes
            // the screen.
            case 2:
                UserDao.saveUserProfile(userInfo);
                PromptDialog.dismiss();
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing unless CommandBuilder reports a connection. Any empty field only shows a toast.
     */
    @Override
    public void onRightClick() {
        if (CommandBuilder.getInstance().isConnected(this)) {
            String name = nameEdit.getText().toString();
            String sex = sexText.getText().toString();
            String birthday = birthdayText.getText().toString();
            String height = heightEdit.getText().toString();
            String weight = weightEdit.getText().toString();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(sex) || TextUtils.isEmpty(birthday) || TextUtils.isEmpty(height) || TextUtils
                    .isEmpty(weight)) {
                Log.e(TAG, "one is null!!!");
                ToastUtil.showToast(this, getResources().getString(R.string.userinfo_toast));
            } else {
                userInfo.setName(name);
                // Sex becomes 1 only when the text equals the man string, otherwise 0.
                userInfo.setSex(TextUtils.equals(sex, getResources().getString(R.string.userinfo_tv_sex_man)) ? 1 : 0);
                userInfo.setBirthday(birthday);
                // Age is derived from the birthday text, so the two stay consistent.
                userInfo.setAge(DateUtils.getAge(birthday));
                // Height and weight must be whole numbers, because Integer.valueOf throws on text
                // such as 65.5.
                userInfo.setHeight(Integer.valueOf(height));
                userInfo.setWeight(Integer.valueOf(weight));
                // Only sex, age, height and weight go into the command; the name stays local. The
                // profile is not saved here but when message 2 arrives.
                DeviceManager.getInstance()
                        .getBleManager()
                        .writeCommand(CommandBuilder.getInstance()
                                .buildSetUserInfo(userInfo.getSex(), userInfo.getAge(), userInfo.getHeight(), userInfo.getWeight()));
                // This prompt stays until handleMessage dismisses it on code -126 or 2.
                PromptDialog.showPrompt(this, "", R.drawable.check_update_img1, true, null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED is processed. Codes 5001 and 5002 both lead to
        // cropImage, and the crop result comes back as 5003.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 5002:
                    // This branch reads the URI from the returned Intent and logs when it is
                    // missing.
                    if (data != null && data.getData() != null) {
                        ImageOptions.cropImage(this, data.getData());
                    } else {
                        Log.i(TAG, "选择图片失败");
                    }
                    break;
                case 5001:
                    // This branch ignores the returned Intent and crops the URI kept in
                    // ImageOptions.cameraUri.
                    if (ImageOptions.cameraUri != null) {
                        ImageOptions.cropImage(this, ImageOptions.cameraUri);
                    } else {
                        Log.i(TAG, "拍照失败");
                    }
                    break;
                case 5003:
                    if (ImageOptions.cropUri != null) {
                        imgUrl = ImageOptions.cropUri.toString();
                        Log.i("", "保存的照片输出路径：" + imgUrl);
                        // The image is shown both through the xUtils binding and setImageURI.
                        x.image().bind(headImage, imgUrl, ImageOptions.displayOptions);
                        headImage.setImageURI(Uri.parse(imgUrl));
                        // A new head image is saved at once, without waiting for the confirm
                        // button. The profile is then re-read, so userInfo holds the stored copy.
                        userInfo.setImgUrl(imgUrl);
                        UserDao.saveUserProfile(userInfo);
                        userInfo = UserDao.queryUserProfile();
                    } else {
                        Log.i(TAG, "图片剪切失败");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView; requesting it afterwards makes
        // Android throw.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CommonHeadView head = new CommonHeadView(this, 1, R.string.userinfo_title_tv);
        View view = head.inflateContent(true, R.layout.activity_userinfo);
        head.setOnClickLeftListener(this);
        head.setOnClickRightListener(this);
        // The right side of the header shows the confirm text instead of a button.
        head.getRightLayout().setVisibility(View.VISIBLE);
        head.getRightButton().setVisibility(View.GONE);
        head.getRightTV().setVisibility(View.VISIBLE);
        head.getRightTV().setText(getResources().getString(R.string.dialog_confirm));
        this.setContentView(view);
        // Injection needs the content view set, and initData needs the injected views, so this
        // order is required.
        x.view().inject(this);
        // Installs this screen's handler as the application's handler, replacing whatever handler
        // was there before, so messages reach this activity's handleMessage.
        MyApplication.getInstance().handler = new UserInfoHandler(this);
        initData();

        // The band's profile is queried on opening, but only when already connected.
        if(CommandBuilder.getInstance().isConnected(null)) {
            DeviceManager.getInstance().getBleManager().writeCommand(CommandBuilder.getInstance().buildQueryUserInfo());
        }

    }
}
