/*
 * Lets the signed-in user edit their profile and change their avatar. onCreate binds the views,
 * wires the header texts, mask and photo buttons, and starts UserDataLoadThread; bindUserInfo
 * fills the form from userInfo and needs it set first. The avatar comes from the camera or the
 * gallery, chosen in the context menu. It is saved to a cache file, scaled into tempImagePath and
 * shown through ShowAvatarRunnable, and onFailure deletes all of these files on back or after a
 * failed scale. Static helpers start the save, password and upload threads and post UI work to
 * uiHandler as runnables.
 */
package com.brasanix.lib.android.ui.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brasanix.android.api.UserService;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.model.UserProfile;
import com.brasanix.android.util.PathUtil;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.util.DisplayUtil;
import com.brasanix.lib.android.cache.ImageCache;
import com.brasanix.lib.android.cache.ImageLoader;
import com.brasanix.lib.android.cache.InputValidator;
import com.brasanix.lib.android.text.format.ResourceFormatter;
import com.brasanix.lib.android.ui.activity.menu.ContextMenuCreator;
import com.brasanix.lib.android.ui.helper.StatusIconLoader;
import com.brasanix.lib.android.ui.dialog.DatePickerLayout;
import com.brasanix.lib.android.ui.dialog.ChoiceDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class MCLibUserSettingActivity extends MCLibUIBaseActivity
{
  Button submitButton;
  LinearLayout formLayout;
  LinearLayout loadingLayout3;
  TextView accountHintText;
  ImageView iconImage;
  EditText nicknameEdit;
  EditText emailEdit;
  EditText cityEdit;
  EditText extraEdit;
  EditText addressEdit;
  Spinner genderSpinner;
  CheckBox privacyCheckBox;
  private final int actionTakePhoto = 1;
  private final int actionPickPhoto = 2;
  private final int actionCrop = 3;
  private final int actionUpload = 4;
  private final int actionReset = 5;
  private final int requestCamera = 100;
  private final int requestGallery = 101;
  int defaultRequest = 100;
  /**
   * currentMode records which picker was launched. Camera and gallery both use request code 1, so
   * onActivityResult branches on this field instead of the code.
   */
  private int cameraMode = 200;
  private int galleryMode = 201;
  private int currentMode = this.cameraMode;
  /**
   * Empty until onActivityResult produces a scaled image; onFailure deletes the file it names.
   */
  String tempImagePath = "";
  /**
   * Null until the profile is loaded; bindUserInfo, showBirthdayDialog and menu item 3021 all read
   * it.
   */
  UserProfile userInfo;
  ProgressBar progressBar5;
  Button areaButton;
  Button interestButton;
  RelativeLayout avatarLayout;
  TextView titleText4;
  TextView subtitleText2;
  Button birthdayButton;
  /**
   * Every runnable this class posts, from toasts to the avatar preview, goes through this handler.
   */
  Handler uiHandler = new SettingHandler(this);

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mc_lib_user_setting);
    updateTitle();

    bindViews();
    this.titleText4 = ((TextView)findViewById(R.id.mcLibBasicSetting));
    this.subtitleText2 = ((TextView)findViewById(R.id.mcLibPasswordSetting));
    this.submitButton = ((Button)findViewById(R.id.mcLibSaveBtn));
    this.formLayout = ((LinearLayout)findViewById(R.id.mcLibBasicSettingBox));
    this.loadingLayout3 = ((LinearLayout)findViewById(R.id.mcLibPasswordBox));
    this.accountHintText = ((TextView)findViewById(R.id.mcLibUserIdText));
    // avatarView is declared outside this file, in the base class.
    this.avatarView = ((ImageView)findViewById(R.id.mcLibUserPhotoImage));
    this.nicknameEdit = ((EditText)findViewById(R.id.mcLibNickNameEditText));
    this.emailEdit = ((EditText)findViewById(R.id.mcLibEmailEditText));
    this.birthdayButton = ((Button)findViewById(R.id.mcLibBirthdayButton));
    this.genderSpinner = ((Spinner)findViewById(R.id.mcLibGenderSpinner));
    this.privacyCheckBox = ((CheckBox)findViewById(R.id.mcLibOpenTipSoundCB));
    this.cityEdit = ((EditText)findViewById(R.id.mcLibCityEditText));
    this.extraEdit = ((EditText)findViewById(R.id.mcLibNewPwdEditText));
    this.addressEdit = ((EditText)findViewById(R.id.mcLibConfirmPwdEditText));
    this.iconImage = ((ImageView)findViewById(R.id.mcLibPreviewImage));
    this.areaButton = ((Button)findViewById(R.id.mcLibConfirmPhotoBtn));
    this.interestButton = ((Button)findViewById(R.id.mcLibCancelPhotoBtn));
    this.avatarLayout = ((RelativeLayout)findViewById(R.id.mcLibMaskLayer));
    this.progressBar5 = ((ProgressBar)findViewById(R.id.mcLibSavingPrgBar));

    initLoadingViews();
    this.titleText4.setOnClickListener(new BackgroundSwitchClickListener(this));
    this.subtitleText2.setOnClickListener(new AltBackgroundClickListener(this));
    this.avatarLayout.setOnClickListener(new IgnoreClickListener(this));
    this.iconImage.setOnClickListener(new IgnoreClickListenerTwo(this));
    this.areaButton.setOnClickListener(new CameraClickListener(this));
    this.interestButton.setOnClickListener(new ClearCameraIconClickListener(this));

    initTabs(105);

    // Data loading runs on a new thread, so onCreate returns before it finishes.
    new UserDataLoadThread(this).start();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back (key code 4) first deletes the temporary image files, then still passes the key to
    // super so the normal back handling runs.
    if (keyCode == 4) {
      onFailure();
    }
    return super.onKeyDown(keyCode, event);
  }

  private void onFailure() {
    // Covers both cache files the pickers write, plus the scaled copy in tempImagePath; missing
    // files are skipped and delete results are not checked.
    File cameraIconFile = new File(ImageCache.getCacheDir() + PathUtil.pathSeparator + "_mob_camera_icon_.jpg");
    File galleryIconFile = new File(ImageCache.getCacheDir() + PathUtil.pathSeparator + "_mob_select_icon_.jpg");

    if (cameraIconFile.exists()) {
      cameraIconFile.delete();
    }

    if (galleryIconFile.exists()) {
      galleryIconFile.delete();
    }

    // An empty or null tempImagePath means no scaled image was made, so there is nothing more to
    // delete.
    if ((this.tempImagePath != null) && (!"".equals(this.tempImagePath))) {
      File file = new File(this.tempImagePath);
      if (file.exists())
        file.delete();
    }
  }

  @Override
  public final Handler getHandler()
  {
    return this.uiHandler;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    String iconPath = "";
    // Branches on currentMode, which onContextItemSelected set before launching the picker.
    if (this.currentMode == this.cameraMode) {
      // RESULT_OK is -1; a cancelled camera capture does nothing.
      if (resultCode != -1)
        return;
      iconPath = ImageCache.getCacheDir() + PathUtil.pathSeparator + "_mob_camera_icon_.jpg";
      File file = new File(iconPath);
      // The camera was asked to write to this path through the output extra. If no file appeared,
      // the small bitmap under the "data" extra is saved there instead, and a result with no
      // extras counts as an invalid image.
      if (!file.exists()) {
        if ((data == null) || (data.getExtras() == null)) {
          showMessage(R.string.mc_lib_invalid_image_type);

          return;
        }
        Bitmap photo = (Bitmap)data.getExtras().get("data");

        String fileName = "_mob_camera_icon_.jpg"; if (!PathUtil.saveBitmap(photo, Bitmap.CompressFormat.JPEG, fileName, ImageCache.getCacheDir()))
        {
          showMessage(R.string.mc_lib_invalid_image_type);

          return;
        }

        // The bitmap is recycled only after it has been written to disk.
        if (photo != null)
          photo.recycle();
      }
    }
    else if (this.currentMode == this.galleryMode) {
      if (resultCode != -1)
        return;
      Uri uri = data.getData();
      ContentResolver cr = getContentResolver();
      Bitmap photo = null;
      try {
        // The picked content Uri is opened through the ContentResolver; a missing file shows the
        // invalid-image message and stops.
        photo = BitmapFactory.decodeStream(cr.openInputStream(uri));
      } catch (FileNotFoundException e) {
        showMessage(R.string.mc_lib_invalid_image_type);
        return;
      }

      String fileName = "_mob_select_icon_.jpg";
      iconPath = ImageCache.getCacheDir() + PathUtil.pathSeparator + fileName;
      // The decoded image is saved again as JPEG in the cache, so both branches leave a file at
      // iconPath for the scaling step.
      if (!PathUtil.saveBitmap(photo, Bitmap.CompressFormat.JPEG, fileName, ImageCache.getCacheDir()))
      {
        showMessage(R.string.mc_lib_invalid_image_type);

        return;
      }

      if (photo != null) {
        photo.recycle();
      }
    }

    // Both branches meet here: the saved file is scaled into a separate compressed file, and a
    // null or empty result cleans up every temp file and stops.
    this.tempImagePath = ImageLoader.scaleBitmapToFile(iconPath, 100, "_mob_sqr_compress_image.jpg", 1);

    if ((this.tempImagePath == null) || ("".equals(this.tempImagePath)))
    {
      onFailure();

      return;
    }

    // The preview update is posted to uiHandler rather than done inline.
    this.uiHandler.post(new ShowAvatarRunnable(this));
  }

  @Override
  public boolean onContextItemSelected(MenuItem item)
  {
    boolean processed = true;
    switch (item.getItemId()) {
    // 3001 launches the camera. The cache directory is created first because the camera app writes
    // the photo straight to this file through the output extra.
    case 3001:
      this.currentMode = this.cameraMode;
      File file = new File(ImageCache.getCacheDir() + PathUtil.pathSeparator + "_mob_camera_icon_.jpg");
      if (!file.getParentFile().exists()) {
        file.getParentFile().mkdirs();
      }
      Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
      takePictureIntent.putExtra("output", Uri.fromFile(file));
      startActivityForResult(takePictureIntent, 1);

      break;
    // 3011 opens a content picker for any image type. The directory is created now because
    // onActivityResult later saves the decoded image there.
    case 3011:
      this.currentMode = this.galleryMode;
      file = new File(ImageCache.getCacheDir() + PathUtil.pathSeparator + "_mob_select_icon_.jpg");
      if (!file.getParentFile().exists()) {
        file.getParentFile().mkdirs();
      }
      Intent pickPhotoIntent = new Intent();
      pickPhotoIntent.setType("image/*");
      pickPhotoIntent.setAction("android.intent.action.GET_CONTENT");
      startActivityForResult(pickPhotoIntent, 1);

      break;
    // 3021 opens a ChoiceDialog seeded with the current gender code from getSignature; feature 1
    // is Window.FEATURE_NO_TITLE.
    case 3021:
      StatusIconLoader loader = new StatusIconLoader(this, this.uiHandler, this.avatarView);
      ChoiceDialog dialog = new ChoiceDialog(this, loader, this.uiHandler, this.userInfo.getSignature());

      dialog.requestWindowFeature(1);
      dialog.show();

      break;
    default:
      // Any other id is left to the default handling.
      processed = super.onContextItemSelected(item);
    }

    return processed;
  }

  final void showMessage(int resId)
  {
    // Every failure path in onActivityResult reports through here before returning.
    this.uiHandler.post(new ToastRunnable(this, resId));
  }

  // Returns the error message resource id, or 0 when the nickname is valid
  static int checkNickname(String name)
  {
    // Example: "a" (length 1) or a 13-character name returns the length tip; only names of 2 to 12
    // characters reach the InputValidator check.
    if ((name == null) || (name.length() < 2) || (name.length() > 12)) {
      return R.string.mc_lib_nick_name_length_tip;
    }
    if (!InputValidator.isValidName(name)) {
      return R.string.mc_lib_nick_name_invalid_tip;
    }
    return 0;
  }

  // Scales the bitmap to half the screen width, keeping its aspect ratio
  static Bitmap scaleToHalfScreen(MCLibUserSettingActivity activity, Bitmap bitmap)
  {
    if (bitmap == null) {
      return null;
    }
    // Example: a 720-pixel screen gives a width of 360, and a 200 by 300 bitmap gets a height of
    // 360 / 200 * 300 = 540, computed in float and truncated.
    int width = (int)(DisplayUtil.getScreenWidth(activity) * 0.5F);
    return Bitmap.createScaledBitmap(bitmap, width, (int)((float)width / bitmap.getWidth() * bitmap.getHeight()), true);
  }

  static void bindUserInfo(MCLibUserSettingActivity activity)
  {
    // The account hint uses the service's stored user name, not userInfo.
    String[] args = { new UserServiceImpl(activity).getUserName() };
    activity.accountHintText.setText(ResourceFormatter.formatString(R.string.mc_lib_user_id, args, activity));
    activity.nicknameEdit.setText(activity.userInfo.getNickName());
    // A null or blank birthday shows the tap-to-modify prompt instead.
    if ((activity.userInfo.getBirthday() != null) && (!activity.userInfo.getBirthday().trim().equals(""))) {
      activity.birthdayButton.setText(activity.userInfo.getBirthday());
    } else {
      activity.birthdayButton.setText(R.string.mc_lib_click_modify_birthday);
    }
    activity.birthdayButton.setOnClickListener(new SaveSettingsClickListener(activity));
    ImageLoader.displayImage(activity.avatarView, activity.userInfo.getIcon(), activity, activity.uiHandler);
    // Choices made from the avatar's context menu arrive in onContextItemSelected.
    activity.avatarView.setOnCreateContextMenuListener(new ContextMenuCreator());
    activity.avatarView.setOnClickListener(new ContextMenuClickListener(activity));

    // Adapter positions are 0 male, 1 female and 2 secret, so gender code "1" selects 0, "0"
    // selects 1, and anything else, including null, selects 2.
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item);
    adapter.add(activity.getResources().getString(R.string.mc_lib_male));
    adapter.add(activity.getResources().getString(R.string.mc_lib_female));
    adapter.add(activity.getResources().getString(R.string.mc_lib_secret));
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    activity.genderSpinner.setAdapter(adapter);
    activity.genderSpinner.setOnItemSelectedListener(new GenderSpinnerListener(activity));
    if ("0".equals(activity.userInfo.getSignature())) {
      activity.genderSpinner.setSelection(1, true);
    } else if ("1".equals(activity.userInfo.getSignature())) {
      activity.genderSpinner.setSelection(0, true);
    } else {
      activity.genderSpinner.setSelection(2, true);
    }
    activity.emailEdit.setText(activity.userInfo.getEmail());
    activity.cityEdit.setText(activity.userInfo.getProvince());

    UserService userService = new UserServiceImpl(activity);
    // The checkbox mirrors the service's sync setting, and its listener receives that same service
    // instance.
    activity.privacyCheckBox.setChecked(userService.isSyncEnabled());
    activity.privacyCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(activity, userService));
    activity.submitButton.setOnClickListener(new ModeClickListener(activity));
  }

  static void showListResult(MCLibUserSettingActivity activity, List list)
  {
    activity.uiHandler.post(new ListResultRunnable(activity, list));
  }

  static int checkEmail(String email)
  {
    // Uses the same convention as checkNickname: 0 means valid, otherwise the value is the error
    // string id.
    return InputValidator.isValidEmail(email) ? 0 : R.string.mc_lib_email_invalid_tip;
  }

  static void showLoadingLayout(MCLibUserSettingActivity activity)
  {
    // Shows loadingLayout3 and hides formLayout; showFormLayout does the exact reverse, so only
    // one panel is visible at a time.
    activity.loadingLayout3.setVisibility(View.VISIBLE);
    activity.formLayout.setVisibility(View.GONE);
  }

  static void postStatus(MCLibUserSettingActivity activity, int resId)
  {
    // Like showMessage, this posts a toast runnable for resId to uiHandler.
    activity.uiHandler.post(new ShowToastRunnable(activity, resId));
  }

  static void showFormLayout(MCLibUserSettingActivity activity)
  {
    activity.formLayout.setVisibility(View.VISIBLE);
    activity.loadingLayout3.setVisibility(View.GONE);
  }

  static void startProfileUpdate(MCLibUserSettingActivity activity)
  {
    // Saving, password change and icon upload each run on a new thread started by these helpers.
    new UserSettingSaveThread(activity).start();
  }

  static void startAccountUpdate(MCLibUserSettingActivity activity)
  {
    new PasswordChangeThread(activity).start();
  }

  static void postUpdateStart(MCLibUserSettingActivity activity)
  {
    // These three post their view changes to uiHandler as runnables instead of touching views from
    // the calling thread.
    activity.uiHandler.post(new HideListShowLoadingRunnable(activity));
  }

  static void postUpdateSuccess(MCLibUserSettingActivity activity)
  {
    activity.uiHandler.post(new ShowListHideLoadingRunnable(activity));
  }

  static void postUpdateFailure(MCLibUserSettingActivity activity)
  {
    activity.uiHandler.post(new ClearTextRunnable(activity));
  }

  static void startIconUpload(MCLibUserSettingActivity activity)
  {
    new UserAvatarThread(activity).start();
  }

  // The birthday is stored as "year/month/day"; the picker takes a zero-based month
  static void showBirthdayDialog(MCLibUserSettingActivity activity)
  {
    String birthday = activity.userInfo.getBirthday();
    String[] parts;
    int month;
    int day;
    int year;
    // Example: "1988/7/15" gives year 1988, month 6 and day 15. A null, empty or wrongly split
    // value falls back to 1990 with month 0 and day 1.
    if ((birthday != null) && (!birthday.equals("")) && ((parts = birthday.split("/")) != null) && (parts.length == 3)) {
      year = Integer.parseInt(parts[0]);
      month = Integer.parseInt(parts[1]) - 1;
      day = Integer.parseInt(parts[2]);
    } else {
      year = 1990;
      day = 1;
      month = 0;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    DatePickerLayout picker = new DatePickerLayout(activity, year, month, day);
    builder.setTitle(R.string.mc_lib_user_birthday);
    builder.setView(picker);
    // The confirm listener receives the picker itself, from which the chosen date can be read.
    builder.setPositiveButton(R.string.mc_lib_confirm, new SelectItemDialogListener(activity, picker));
    builder.show();
  }
}
