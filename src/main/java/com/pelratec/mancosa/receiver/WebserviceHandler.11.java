package com.pelratec.mancosa.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.service.callbacks.CommonServiceCallback;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.codes.ResponseCodes;
import com.pelratec.mancosa.service.network.UserManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebserviceHandler {

	private String TAG = "Mancosa WebserviceHandler";

	private Context context = null;

	/* Download */
	private NotificationManager dNotifyManager = null;
	private NotificationCompat.Builder dBuilder = null;
	private int D_NOTIFICATION_ID = 0;

	/**
	 * <p>
	 * Calls the GetRegistrations service and broadcasts the result for the given mode.
	 * </p>
	 *
	 * @param mode {@link String}, for determining the Service Mode
	 */
	public void getReRegistrationModulesData(final String studentId, final String downloadUrl, final String programID, final String mode) {

		try {

			setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
			UserManager manager = new UserManager();
			manager.getCommonDetails(context, studentId, downloadUrl, programID, "GetRegistrations", new CommonServiceCallback() {

				@Override
				public void onCommonServiceSuccess(CNSucess object) {

					boolean isSuccess = false;
					try {
						String serviceResponse = object.getResult();

						if (mode.equals("PreferedIntakeChange")) {
							showLog(TAG, "Reregistration Module Details: " + serviceResponse);
							isSuccess = true;
							Bundle bundle = new Bundle();
							bundle.putString("mode", mode);
							bundle.putString("result", serviceResponse);
							bundle.putString("success", "Success");
							broadcastIntent(context, bundle);
						}

						if (mode.equals("GetProgramandIntakeModules")) {
							showLog(TAG, "Retregistration Module Details: " + serviceResponse);
							isSuccess = true;
							Bundle bundle = new Bundle();
							bundle.putString("mode", mode);
							bundle.putString("result", serviceResponse);
							bundle.putString("success", "Success");
							broadcastIntent(context, bundle);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (!isSuccess) {
						CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
						Bundle bundle = new Bundle();
						bundle.putParcelable("error", error);
						bundle.putString("Mode", mode);
						broadcastIntent(context, bundle);
					}

					setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
				}

				@Override
				public void onCommonServiceError(CNError error) {

					if (context != null) {
						Bundle bundle = new Bundle();
						bundle.putParcelable("error", error);
						broadcastIntent(context, bundle);

						setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
					}
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
			String error = e.getMessage();
			Bundle bundle = new Bundle();
			bundle.putString("error", error);
			broadcastIntent(context, bundle);
		}
	}

	public void getRetRegistrationCitiesData(final String studentId, final String downloadUrl, final String programID, final String mode) {

		try {

			setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
			UserManager manager = new UserManager();
			manager.getCommonDetails(context, studentId, downloadUrl, programID, "GetRegistrations", new CommonServiceCallback() {

				@Override
				public void onCommonServiceSuccess(CNSucess object) {

					boolean isSuccess = false;
					try {
						String serviceResponse = object.getResult();

						if (mode.equals("getCitiesProvince")) {
							showLog(TAG, "Reregistration Module Details: " + serviceResponse);
							isSuccess = true;
							Bundle bundle = new Bundle();
							bundle.putString("mode", mode);
							bundle.putString("result", serviceResponse);
							bundle.putString("success", "Success");
							broadcastIntent(context, bundle);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (!isSuccess) {
						CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
						Bundle bundle = new Bundle();
						bundle.putParcelable("error", error);
						bundle.putString("Mode", mode);
						broadcastIntent(context, bundle);
					}

					setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
				}

				@Override
				public void onCommonServiceError(CNError error) {

					if (context != null) {
						Bundle bundle = new Bundle();
						bundle.putParcelable("error", error);
						broadcastIntent(context, bundle);

						setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
					}
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
			String error = e.getMessage();
			Bundle bundle = new Bundle();
			bundle.putString("error", error);
			broadcastIntent(context, bundle);
		}
	}

	public void sendReregModulesData(final String userId, final String downloadUrl, final String programID, final String mode) {

		try {

			setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
			UserManager manager = new UserManager();
			manager.getCommonDetails(context, userId, downloadUrl, programID, "RegistrationPostData", new CommonServiceCallback() {

				@Override
				public void onCommonServiceSuccess(CNSucess object) {

					boolean isSuccess = false;
					try {
						String serviceResponse = object.getResult();

						if (mode.equals("ReRegSave") || mode.equals("ReturningSave") || mode.equalsIgnoreCase("ArtSave") ||
								mode.equalsIgnoreCase("contactdetailssaveupdate") || mode.equalsIgnoreCase("qualificationsaveorupdate") ||
								mode.equalsIgnoreCase("employeesaveorupdate")) {
							showLog(TAG, "Rereg Details: " + serviceResponse);
							isSuccess = true;
							Bundle bundle = new Bundle();
							bundle.putString("mode", mode);
							bundle.putString("result", serviceResponse);
							bundle.putString("success", "Success");
							broadcastIntent(context, bundle);
						}

						if (mode.equalsIgnoreCase("authotp") || mode.equalsIgnoreCase("authotp")) {

							JSONObject responseObject = new JSONObject(serviceResponse);
							if (JsonObjectParser.isContainsKey(responseObject, "OTPDetails")) {
								if (context != null) {
									JSONArray array = responseObject.optJSONArray("OTPDetails");
									String otp = "", otpValidationID = "", email = "", mobileNumber = "", registrationNumber = "", isAuthorised = "", studentId = "";

									// one broadcast per OTP entry
									for (int i = 0; i < array.length(); i++) {
										JSONObject innerObject = array.getJSONObject(i);

										if (JsonObjectParser.isContainsKey(innerObject, "OTPnumber")) {
											otp = JsonObjectParser.getString("OTPnumber", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "OTPID")) {
											otpValidationID = JsonObjectParser.getString("OTPID", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "Email")) {
											email = JsonObjectParser.getString("Email", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "MobileNumber")) {
											mobileNumber = JsonObjectParser.getString("MobileNumber", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "RegistrationNumber")) {
											registrationNumber = JsonObjectParser.getString("RegistrationNumber", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "IsAuthorised")) {
											isAuthorised = JsonObjectParser.getString("IsAuthorised", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "StudentId")) {
											studentId = JsonObjectParser.getString("StudentId", innerObject).trim();
										}

										// save mobile number into db
										try {
											StudentDetailsDataStore datastore = new StudentDetailsDataStore();
											StudentDetailsModel data = datastore.getData(context, userId);
											if (data != null) {
												data.setCell(mobileNumber);
												datastore.deleteAllData(context);
												datastore.save(context, data);
											}
										} catch (Exception e) {
											e.printStackTrace();
										}

										isSuccess = true;
										Bundle bundle = new Bundle();
										bundle.putString("success", "Success");
										if (mode.equalsIgnoreCase("authotp")) {
											bundle.putString("Mode", "authotp");
										} else {
											bundle.putString("Mode", "authotp");
										}
										bundle.putString("OTP", otp);
										bundle.putString("OTPValidationID", otpValidationID);
										bundle.putString("Email", email);
										bundle.putString("MobileNumber", mobileNumber);
										bundle.putString("RegistrationNumber", registrationNumber);
										bundle.putString("IsAuthorised", isAuthorised);
										bundle.putString("StudentId", studentId);
										broadcastIntent(context, bundle);
									}
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (!isSuccess) {
						CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
						Bundle bundle = new Bundle();
						bundle.putParcelable("error", error);
						bundle.putString("Mode", mode);
						broadcastIntent(context, bundle);
					}

					setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
				}

				@Override
				public void onCommonServiceError(CNError error) {

					if (context != null) {
						Bundle bundle = new Bundle();
						bundle.putParcelable("error", error);
						broadcastIntent(context, bundle);

						setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
					}
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
			String error = e.getMessage();
			Bundle bundle = new Bundle();
			bundle.putString("error", error);
			broadcastIntent(context, bundle);
		}
	}

	public void sendDBAData(final String userId, final String downloadUrl, final String programID, final String mode) {

		try {

			setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
			UserManager manager = new UserManager();
			manager.getCommonDetails(context, userId, downloadUrl, programID, "DBARegistrationPostData", new CommonServiceCallback() {

				@Override
				public void onCommonServiceSuccess(CNSucess object) {

					boolean isSuccess = false;
					try {
						String serviceResponse = object.getResult();

						if (mode.equalsIgnoreCase("DBASave") || mode.equalsIgnoreCase("contactdetailssaveupdate") || mode.equalsIgnoreCase("qualificationsaveorupdate") ||
								mode.equalsIgnoreCase("employeesaveorupdate")) {
							showLog(TAG, "Rereg Details: " + serviceResponse);

							isSuccess = true;
							Bundle bundle = new Bundle();
							bundle.putString("mode", mode);
							bundle.putString("result", serviceResponse);
							bundle.putString("success", "Success");
							broadcastIntent(context, bundle);
						}

						if (mode.equalsIgnoreCase("authotp") || mode.equalsIgnoreCase("authotp")) {

							JSONObject responseObject = new JSONObject(serviceResponse);
							if (JsonObjectParser.isContainsKey(responseObject, "OTPDetails")) {
								if (context != null) {
									JSONArray array = responseObject.optJSONArray("OTPDetails");
									String otp = "", otpValidationID = "", email = "", mobileNumber = "", registrationNumber = "", isAuthorised = "", studentId = "";

									// one broadcast per OTP entry
									for (int i = 0; i < array.length(); i++) {
										JSONObject innerObject = array.getJSONObject(i);

										if (JsonObjectParser.isContainsKey(innerObject, "OTPnumber")) {
											otp = JsonObjectParser.getString("OTPnumber", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "OTPID")) {
											otpValidationID = JsonObjectParser.getString("OTPID", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "Email")) {
											email = JsonObjectParser.getString("Email", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "MobileNumber")) {
											mobileNumber = JsonObjectParser.getString("MobileNumber", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "RegistrationNumber")) {
											registrationNumber = JsonObjectParser.getString("RegistrationNumber", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "IsAuthorised")) {
											isAuthorised = JsonObjectParser.getString("IsAuthorised", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "StudentId")) {
											studentId = JsonObjectParser.getString("StudentId", innerObject).trim();
										}

										// save mobile number into db
										try {
											StudentDetailsDataStore datastore = new StudentDetailsDataStore();
											StudentDetailsModel data = datastore.getData(context, userId);
											if (data != null) {
												data.setCell(mobileNumber);
												datastore.deleteAllData(context);
												datastore.save(context, data);
											}
										} catch (Exception e) {
											e.printStackTrace();
										}

										isSuccess = true;
										Bundle bundle = new Bundle();
										bundle.putString("success", "Success");
										if (mode.equalsIgnoreCase("authotp")) {
											bundle.putString("Mode", "authotp");
										} else {
											bundle.putString("Mode", "authotp");
										}
										bundle.putString("OTP", otp);
										bundle.putString("OTPValidationID", otpValidationID);
										bundle.putString("Email", email);
										bundle.putString("MobileNumber", mobileNumber);
										bundle.putString("RegistrationNumber", registrationNumber);
										bundle.putString("IsAuthorised", isAuthorised);
										bundle.putString("StudentId", studentId);
										broadcastIntent(context, bundle);
									}
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (!isSuccess) {
						CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
						Bundle bundle = new Bundle();
						bundle.putParcelable("error", error);
						bundle.putString("Mode", mode);
						broadcastIntent(context, bundle);
					}

					setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
				}

				@Override
				public void onCommonServiceError(CNError error) {

					if (context != null) {
						Bundle bundle = new Bundle();
						bundle.putParcelable("error", error);
						broadcastIntent(context, bundle);

						setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
					}
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
			String error = e.getMessage();
			Bundle bundle = new Bundle();
			bundle.putString("error", error);
			broadcastIntent(context, bundle);
		}
	}


}
