/*
 * Static helpers shared by screens: they resolve the signed-in profile and student record through
 * the local data stores, pick storage locations for profile pictures and other files, mask phone
 * numbers, and build dialogs and popup menus. The exam-authorisation lookups each query one data
 * store and return only its first row, or null when the store gives nothing or throws. The
 * forgot-password flow moves between forgotPasswordDialog, forgotPassword and
 * forgotPasswordShowDialogWithOkButton, ending in a web service call once a user ID is entered.
 * Most methods catch exceptions, print them and fall back to null, an empty string or no action.
 */
package com.pelratec.mancosa.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.Constants;
import com.pelratec.mancosa.database.ExamAuthDocumentTypesDataStore;
import com.pelratec.mancosa.database.ExamAuthStudentDocumentsDataStore;
import com.pelratec.mancosa.database.ExamAuthStudentFinalAuthDataStore;
import com.pelratec.mancosa.database.ExamAuthStudentsInfoDataStore;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.database.TranExamAuthStudentInfoDataStore;
import com.pelratec.mancosa.database.TranExamAuthUploadedDocumentsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.OSAModels.CountryCodeDetailsModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthDocumentTypesModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentDocumentsModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentFinalAuthModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentsInfoModel;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthStudentInfoModel;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthUploadedDocumentsModel;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.ui.activity.MainActivity;
import com.pelratec.mancosa.ui.utility.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

public class UiUtility {
	/**
	 * Set by the constructor; the static helpers don't read these fields and take a context
	 * argument where they need one.
	 */
	Context context;
	MancosaUserDetails mancosaUserDetails;

	/**
	 * Suffix appended to the app name to form the internal pictures directory used by
	 * createInternalFile.
	 */
	public static final String INTERNAL_STORAGE_PATH = "Pics";


	public UiUtility(Context context, MancosaUserDetails mancosaUserDetails) {
		this.context = context;
		this.mancosaUserDetails = mancosaUserDetails;
	}

	public static void updateProfile(Context context)
	{
		// Only a MainActivity is asked to refresh its profile; any other context is ignored.
		if(context instanceof MainActivity) {
			((MainActivity)context).updateProfile();
		}
	}

	public static UserProfileModel getProfileDetails(Context context){
		try {
			UserProfileModel profileModel = new UserProfileDataStore().getProfileData(context);
			// A profile without a non-blank user name counts as absent and yields null.
			if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
				return profileModel;
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	public static StudentDetailsModel getStudentDetails(Context context){
		StudentDetailsModel studentDetailsModel=null;
		try{
			UserProfileModel profileModel =getProfileDetails(context);
            // The student record is keyed by the profile's user name, so no usable profile means
            // null.
            if(profileModel!=null) {
				studentDetailsModel = new StudentDetailsDataStore().getData(context, profileModel.getUserName());
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
		return studentDetailsModel;
	}
    public static File getRootProfileDirectory(Context context) {
		File dirs = null;
		final String ROOT_DIR_PROFILE_PICS = "ProfilePics";
		String root="";
		try {
			// From Android 10 the folder lives in app-private storage, where one mkdir suffices
			// because the files directory already exists; earlier versions use a hidden folder
			// named after the app on shared external storage, which needs mkdirs for both levels.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				dirs = new File(context.getFilesDir() + File.separator + ROOT_DIR_PROFILE_PICS);
				if (!dirs.exists()) {
					dirs.mkdir();
				}
			} else {
				root = Environment.getExternalStorageDirectory().toString();
				dirs = new File(root + "/." + context.getResources().getString(R.string.app_name) + "/" + ROOT_DIR_PROFILE_PICS);
				if (!dirs.exists())
					dirs.mkdirs();
			}
		}
		catch (Resources.NotFoundException ex){
			ex.printStackTrace();
			return null;
		}
		return dirs;
	}

	public static String getSecurePhone(String mNumber) {
		try {
			StringBuilder stringBuilder = new StringBuilder();
			int startIndex;

			// The kept prefix covers the country code: two characters after a prepended plus,
			// three when the plus is already there. E.g. "0821234567" gives "+08******67" and
			// "+27821234567" gives "+27*******67".
			if(!mNumber.startsWith("+")) {
				stringBuilder.append("+");
				startIndex = 2;
			}
			else {
				startIndex = 3;
			}
			// Mask all digits except the leading prefix and the last two
			for (int index = 0; index < mNumber.length(); index++) {
				if (((index >= startIndex) &&
						(index != (mNumber.length() - 2)) &&
						(index != (mNumber.length() - 1)))) {
					stringBuilder.append("*");
				} else {
					stringBuilder.append(mNumber.charAt(index));
				}
			}
			return stringBuilder.toString();
		}
		catch (Exception e){
			// A null number throws inside the try and the method returns an empty string.
			e.printStackTrace();
		}
		return "";
	}


	public static void showDialogForTimeAutomatic(Activity activity) {
		if (activity != null) {
			try {
				// The dialog can't be dismissed by back or outside taps; its only button opens the
				// system date settings and closes the dialog.
				AlertDialog.Builder alert = new AlertDialog.Builder(activity);
				final TextView tvMsg = new TextView(activity);
				tvMsg.setTextSize(18);
				tvMsg.setText("The Date & Time settings are not set to synchronise automatically with the network server. Please choose below option to update the settings and continue...");
				tvMsg.setGravity(Gravity.CENTER);
				tvMsg.setPadding(20, 30, 20, 10);

				AlertDialog alertDialog = alert.setView(tvMsg).setCancelable(false)
						.setPositiveButton("Automatic date & time zone", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								activity.startActivity(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS));
								dialog.cancel();
							}
						}).create();

				if (!alertDialog.isShowing()) {
					alertDialog.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static boolean isTimeAutomatic(Context c) {
		try {
			// AUTO_TIME is 1 when network time is on; a missing setting reads as the default 0,
			// meaning manual.
			return Settings.Global.getInt(c.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
		} catch (Exception e) {
			// A failed read returns true, so errors never count as manual time.
			e.printStackTrace();
			return true;
		}
	}

	public static void updateNotificationsList(Context context){
	}

    public static String createFile(Context context, String fileName) {
		try {
			File root = null;
			// Only below Android 10, and only with mounted external storage, is a file made; every
			// other case returns an empty string.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					root = new File(Environment.getExternalStorageDirectory(), "."+ context.getResources().getString(R.string.app_name));
				}
				if (root != null) {
					if (!root.exists()) {
						root.mkdirs();
					}
					File gpxFile = new File(root, fileName);
					// createNewFile leaves an existing file untouched, so the path is returned
					// whether the file is new or not.
					gpxFile.createNewFile();
					return gpxFile.getPath();
				}
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static File createInternalFile(Context context, String fileName) {
		// Files go in <files dir>/<app name>Pics/<fileName>; one mkdir is enough since the files
		// directory already exists.
		String dirName= context.getResources().getString(R.string.app_name)+INTERNAL_STORAGE_PATH;
		File file = new File(context.getFilesDir() + File.separator + dirName);
		if (!file.exists()) {
			file.mkdir();
		}

		File photo= new File(context.getFilesDir() + File.separator + dirName + File.separator + fileName);

		if (!photo.exists()) {
			try
			{
				photo.createNewFile();
			}
			catch (IOException e)
			{
				// A creation failure is only logged, and the File object is returned anyway.
				Log.e("File:","File Creation failed");
			}
		}
		return photo;
	}

	public static void forgotPasswordDialog(final Context context, String userId, String userEmail) {
		try {
			if (context != null) {
				// Uses the framework AlertDialog rather than the AppCompat one used by
				// showDialogForTimeAutomatic.
				android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(context);
				LayoutInflater inflater = LayoutInflater.from(context);
				alertDialog.setTitle("Forgot Password?");
				View forgot_password_view = inflater.inflate(R.layout.forgot_password, null);
				final EditText etUserId = forgot_password_view.findViewById(R.id.etUserId);
				final EditText etUserEmail = forgot_password_view.findViewById(R.id.etUserEmail);

				// A known email is shown read-only; without one the email field is blanked and
				// hidden, so the OK handler reads "" from it.
				if (!Utils.isaNull(userId)) {
					etUserId.setText(userId);
				}
				if (!Utils.isaNull(userEmail)) {
					etUserEmail.setText(userEmail);
					etUserEmail.setEnabled(false);
				}
				else{
					etUserEmail.setText("");
					etUserEmail.setVisibility(View.GONE);
				}

				// Puts the cursor after any prefilled user ID.
				etUserId.setSelection(etUserId.getText().toString().length());

				alertDialog.setView(forgot_password_view).setCancelable(false)
						.setPositiveButton(context.getString(R.string.OkButtonTextOnAlertBox), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								try {
									// The dialog closes before validation; on an empty ID
									// forgotPassword opens an error dialog whose OK reopens this
									// one with the same values.
									dialog.cancel();
									forgotPassword(context, etUserId.getText().toString(),etUserEmail.getText().toString());
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
				// Cancel closes the dialog without sending any request.
				alertDialog.setView(forgot_password_view).setCancelable(false)
						.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				android.app.AlertDialog alert = alertDialog.create();
				alert.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void forgotPassword(final Context context, final String userId, final String email) {
		try {
			boolean isValid = true;
			// Only the ID is checked; an empty or null ID shows an error instead of calling the
			// service.
			if (TextUtils.isEmpty(userId)) {
				isValid = false;
				forgotPasswordShowDialogWithOkButton(context, userId,email, "Please enter valid User ID", true);
			}
			if (isValid) {
				// The request body is the common JSON built for the ForgotPassword action; ID and
				// email go to the service as separate arguments.
				JSONObject user = JsonObjectBuilder.getCommonData("ForgotPassword");
				WebserviceHandler.getInstance(context).forgotPasswordService(context, userId,email, user.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void forgotPasswordShowDialogWithOkButton(final Context context, final String userId, final String email, String strMsg, final boolean isErrorMsg) {
		try {
			android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(context);
			final TextView tvMsg = new TextView(context);
			tvMsg.setTextSize(18);
			tvMsg.setText(strMsg);
			tvMsg.setGravity(Gravity.CENTER);
			tvMsg.setPadding(0, 30, 0, 0);

			android.app.AlertDialog alertDialog = alert.setView(tvMsg).setCancelable(false)
					.setPositiveButton(context.getString(R.string.OkButtonTextOnAlertBox), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							try {
								dialog.cancel();
								// For an error, OK reopens the forgot-password dialog with the
								// values entered so the user can retry; other messages just close.
								if (isErrorMsg) {
									forgotPasswordDialog(context, userId, email);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}).create();
			// Not cancelable, so the OK button is the only way out of this message.
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static ExamAuthStudentsInfoModel getStudentInfo(Context context) {
		try {
			ArrayList<ExamAuthStudentsInfoModel> studentsInfoModels = new ExamAuthStudentsInfoDataStore().getData(context);
			// Only the first stored row is used; an empty or null list gives null.
			if (studentsInfoModels != null && studentsInfoModels.size() > 0) {
				return studentsInfoModels.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static ExamAuthStudentDocumentsModel getStudentPhoto(Context context) {
		try {
			// Document types are scanned for the selfie code, ignoring case; a match fetches the
			// student's documents of that type by registration number, which falls back to the
			// user name when no student record exists.
			ArrayList<ExamAuthDocumentTypesModel> authDocumentTypesModels = new ExamAuthDocumentTypesDataStore().getData(context);
			if (authDocumentTypesModels != null && authDocumentTypesModels.size() > 0) {
				for (int index = 0; index < authDocumentTypesModels.size(); index++) {
				 	if (authDocumentTypesModels.get(index).getDocumentCode().equalsIgnoreCase(Constants.SELFIE_CODE)) {
						String registrationNumber = new MancosaUserDetails(context).getRegistrationNumber();
						ArrayList<ExamAuthStudentDocumentsModel> studentDocuments = new ExamAuthStudentDocumentsDataStore().getDataByStudentDocumentDetails(context, registrationNumber, authDocumentTypesModels.get(index).getDocumentTypeId());
			  			// If that type has no documents, the scan goes on to later types with the
			  			// same code before returning null.
			  			if (studentDocuments.size() > 0) {
							return studentDocuments.get(0);
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static ExamAuthStudentDocumentsModel getStudentID1(Context context) {
		try {
			ArrayList<ExamAuthDocumentTypesModel> authDocumentTypesModels = new ExamAuthDocumentTypesDataStore().getData(context);
			if (authDocumentTypesModels != null && authDocumentTypesModels.size() > 0) {
				for (int index = 0; index < authDocumentTypesModels.size(); index++) {
					// Same lookup as getStudentPhoto, keyed by the first ID document code.
					if (authDocumentTypesModels.get(index).getDocumentCode().equalsIgnoreCase(Constants.ID1_CODE)) {
						String registrationNumber = new MancosaUserDetails(context).getRegistrationNumber();
						ArrayList<ExamAuthStudentDocumentsModel> studentDocuments = new ExamAuthStudentDocumentsDataStore().getDataByStudentDocumentDetails(context, registrationNumber, authDocumentTypesModels.get(index).getDocumentTypeId());
						if (studentDocuments.size() > 0) {
							return studentDocuments.get(0);
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static ExamAuthStudentDocumentsModel getStudentID2(Context context) {
		try {
			ArrayList<ExamAuthDocumentTypesModel> authDocumentTypesModels = new ExamAuthDocumentTypesDataStore().getData(context);
			if (authDocumentTypesModels != null && authDocumentTypesModels.size() > 0) {
				for (int index = 0; index < authDocumentTypesModels.size(); index++) {
				// Same lookup as getStudentPhoto, keyed by the second ID document code.
				if (authDocumentTypesModels.get(index).getDocumentCode().equalsIgnoreCase(Constants.ID2_CODE)) {
						String registrationNumber = new MancosaUserDetails(context).getRegistrationNumber();
						ArrayList<ExamAuthStudentDocumentsModel> studentDocuments = new ExamAuthStudentDocumentsDataStore().getDataByStudentDocumentDetails(context, registrationNumber, authDocumentTypesModels.get(index).getDocumentTypeId());
			  			if (studentDocuments.size() > 0) {
							return studentDocuments.get(0);
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	public static ExamAuthStudentFinalAuthModel getStudentFinalAuthDetails(Context context) {
		try {
			ArrayList<ExamAuthStudentFinalAuthModel> authModels = new ExamAuthStudentFinalAuthDataStore().getDataByStudentNumber(context,"");
			if (authModels != null && authModels.size() > 0) {
				return authModels.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	public static TranExamAuthStudentInfoModel getExamAuthStudentInfoModel(Context context, String moduleId, String programmeId, String examScheduleId, String examinationTypeId) {
		try {
			// All four keys narrow the query; the first matching row is returned.
			ArrayList<TranExamAuthStudentInfoModel> studentInfoModels = new TranExamAuthStudentInfoDataStore().getData(context, moduleId, programmeId, examScheduleId, examinationTypeId);
			if (studentInfoModels != null && studentInfoModels.size() > 0) {
				return studentInfoModels.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static TranExamAuthUploadedDocumentsModel getExamAuthUploadedDocumentsModel(Context context, String examAuthInfoId) {
		try {
			// Uploaded documents are matched by authorisation info ID; only the first is returned.
			ArrayList<TranExamAuthUploadedDocumentsModel> authUploadedDocumentsModels = new TranExamAuthUploadedDocumentsDataStore().getDataByAuthorizationInfoId(context, examAuthInfoId);
			if (authUploadedDocumentsModels != null && authUploadedDocumentsModels.size() > 0) {
				return authUploadedDocumentsModels.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static ExamAuthStudentFinalAuthModel getExamAuthStudentFinalAuthDetails(Context context) {
		try {
			// Runs the same query as getStudentFinalAuthDetails and returns its first row in the
			// same way.
			ArrayList<ExamAuthStudentFinalAuthModel> authModels = new ExamAuthStudentFinalAuthDataStore().getDataByStudentNumber(context,"");
			if (authModels != null && authModels.size() > 0) {
				return authModels.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static ArrayList<CountryCodeDetailsModel> getCountryCodeDetails(Context context) {
		StringBuilder it = new StringBuilder();
		BufferedReader bufferedReader = null;
		try {
			// The asset is read as UTF-8 and its lines are joined with spaces, so the parser gets
			// one string.
			bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open("CountryCodeDetails.txt"), StandardCharsets.UTF_8));
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				it.append(line +" ");
			}
		} catch (IOException ignored) {
		} finally {
			// The reader is closed in finally whether or not reading failed; close errors are
			// ignored.
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException ignored) {
				}
			}
		}
		try {
			// A read failure leaves the text empty or partial and it is still parsed; only a
			// parser exception returns null.
			return JsonObjectParser.fetchCountryCodeDetails(it.toString());
		}
		catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}


	public static void selectGeneralListMenuItem(Context context, MaterialTextView materialTextView, final ArrayList<GeneralListItemModel> generalListItemModels) {

		try {
			// The theme wrapper applies the MyPopupMenu style to the popup, which is anchored at
			// the view's end edge.
			Context wrapper = new ContextThemeWrapper(context, R.style.MyPopupMenu);
			PopupMenu popupMenu = new PopupMenu(wrapper, materialTextView, Gravity.END);
			MenuInflater Inflater = popupMenu.getMenuInflater();
			Inflater.inflate(R.menu.list_menu, popupMenu.getMenu());
			// Icons are forced before the inflated menu items are cleared and replaced by one item
			// per list entry, with the list index as the item ID.
			setForceShowIcon(popupMenu);
			popupMenu.getMenu().clear();
			for (int index = 0; index < generalListItemModels.size(); index++) {
				popupMenu.getMenu().add(0, index, 0, generalListItemModels.get(index).getListItemText());
			}
			popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
				public boolean onMenuItemClick(MenuItem item) {

					// The chosen title is copied into the text view; a non-empty result switches
					// it to the filled spinner background. Returning false reports the click as
					// not consumed.
					materialTextView.setText(item.getTitle().toString());
					if(materialTextView.getText().toString().length()!=0) {
						materialTextView.setBackgroundResource(R.drawable.edit_text_spinner_background);
					}
					return false;
				}
			});
			popupMenu.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	// Uses reflection on the internal popup helper so menu icons are shown
	public static void setForceShowIcon(PopupMenu popupMenu) {
		// Any failure, such as the field or method not existing on this platform version, is
		// printed and the menu shows without icons.
		try {
			Field[] fields = popupMenu.getClass().getDeclaredFields();
			for (Field field : fields) {
				// Only the field named mPopup is used; its helper's public setForceShowIcon(true)
				// is looked up by name and invoked.
				if ("mPopup".equals(field.getName())) {
					field.setAccessible(true);
					Object menuPopupHelper = field.get(popupMenu);
					Class<?> classPopupHelper = Class.forName(menuPopupHelper
							.getClass().getName());
					Method setForceIcons = classPopupHelper.getMethod(
							"setForceShowIcon", boolean.class);
					setForceIcons.invoke(menuPopupHelper, true);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns name as given; context is not read.
	 */
	public static String getCallerName(Context context,String name) {
		return name;
	}
}
