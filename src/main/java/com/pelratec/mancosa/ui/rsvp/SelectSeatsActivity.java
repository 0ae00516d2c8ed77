/*
 * Lets a student pick up to a set number of seats in a venue's seating grid and returns the choice
 * to the screen that opened it. onCreate reads the venue, the session, the seat limit and any seat
 * ids already chosen from the launching intent, and reads the student's registration number from
 * local stores. setUI then asks the server for the venue's rows and seat allocations. The reply
 * arrives through the Observer callback update, which parses it and builds a TableLayout with one
 * row per venue row; taps toggle seats in selectedSeatsMap, which drives the summary text and the
 * comma-separated id string. Proceed returns those ids and labels with RESULT_OK, while back and
 * home return RESULT_CANCELED.
 */
package com.pelratec.mancosa.ui.rsvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.RSVPModels.SeatsAllocationModel;
import com.pelratec.mancosa.models.RSVPModels.VenueWiseSeatsModel;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class SelectSeatsActivity extends MainActivityMancosa implements Observer {
    /**
     * Venue, session, seat limit and preselected ids all come from intent extras in onCreate. The
     * venue and session are sent in the seat request, and the limit is parsed into
     * maxSeatsSelectionCount.
     */
    private String venueId = "";
    private String graduationSessionId = "";
    private String noOfSeats = "";
    private Context context;
    /**
     * Ids parsed from the SELECTED_SEAT_IDS extra; updateTableData marks matching seats as
     * selected when it draws the grid.
     */
    private ArrayList<String> selectedSeatIdsList;
    /**
     * Holds "R<row>:<column>" tags picked in the grids built by addTableData and
     * addTableDataFromEnd. It is separate from selectedSeatsMap, so picks here never reach
     * selectedSeatIds.
     */
    private ArrayList<String> selectedSeatsList = new ArrayList<>();
    /**
     * Currently chosen seats keyed by numeric seat id. Its size is checked against
     * maxSeatsSelectionCount before each new pick.
     */
    private HashMap<Integer, SeatsAllocationModel> selectedSeatsMap = new HashMap<>();
    private int maxSeatsSelectionCount = 1;
    /**
     * Starts as the incoming id list and is rebuilt by updateSelectedSeatsData as sorted,
     * comma-joined seat ids; setDataToUpdate returns it.
     */
    private String selectedSeatIds = "";
    /**
     * Compared with each seat's registration number so seats already assigned to this student stay
     * selectable rather than disabled.
     */
    private String userRegistrationNumber = "";

    private ArrayList<VenueWiseSeatsModel> venueWiseSeatsList;
    private ArrayList<SeatsAllocationModel> seatsAllocationList;
    private ProgressBarHandler mProgressBarHandler = null;
    private MaterialTextView tvSeatsCount, tvSelectedSeats;
    private LinearLayout linearProceedLayout;
    private MaterialButton btnProceed;
    private TableLayout tableLayout;

    /**
     * Reads the extras, turns the preselected id string into a list, parses the seat limit and
     * looks up the registration number before setUI builds the screen. Any exception, such as a
     * missing or non-numeric NO_OF_SEATS, is caught and printed, and setUI is then never reached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_seats);
        try {
            context = this;
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("Select Seats");
            if (getIntent() != null) {
                venueId = getIntent().getExtras().getString("VENUE_ID");
                graduationSessionId = getIntent().getExtras().getString("GRADUATION_SESSION_ID");
                noOfSeats = getIntent().getExtras().getString("NO_OF_SEATS");
                selectedSeatIds = getIntent().getExtras().getString("SELECTED_SEAT_IDS");
            }
            selectedSeatIdsList = new ArrayList<>();
            if (!TextUtils.isEmpty(selectedSeatIds)) {
                Log.e("selectedSeatIds:>", "" + selectedSeatIds);
                // Splits a list such as "3,5" into "3" and "5"; a single id with no comma is added
                // whole.
                if (selectedSeatIds.contains(",")) {
                    String[] splitSeatIds = selectedSeatIds.split(",");
                    for (int i = 0; i < splitSeatIds.length; i++) {
                        selectedSeatIdsList.add(splitSeatIds[i]);
                    }
                } else {
                    selectedSeatIdsList.add(selectedSeatIds);
                }
            }
            Log.e("Ids:Size::>", "" + selectedSeatIdsList.size());
            // A NumberFormatException here skips setUI, so no views are bound and no request is
            // sent.
            maxSeatsSelectionCount = Integer.parseInt(noOfSeats);
            // The profile's user name is the key for the student details record, which supplies
            // the registration number. If either record is missing, userRegistrationNumber stays
            // "".
            UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(context);
            if (null != userProfileModel) {
                StudentDetailsDataStore studentDetailsDataStore = new StudentDetailsDataStore();
                StudentDetailsModel studentDetails = studentDetailsDataStore.getData(context, userProfileModel.getUserName());
                if (null != studentDetails) {
                    userRegistrationNumber = studentDetails.getRegistrationNumber();
                }
            }
            setUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views, shows the limit text and starts the seat request only when a real venue id
     * is present. The proceed button returns the current selection.
     */
    private void setUI() {
        try {
            tvSeatsCount = findViewById(R.id.tvSeatsCount);
            tvSelectedSeats = findViewById(R.id.tvSelectedSeats);
            linearProceedLayout = findViewById(R.id.linearProceedLayout);
            btnProceed = findViewById(R.id.btnProceed);
            tableLayout = findViewById(R.id.tableLayout);
            // The table is given wrap-content FrameLayout parameters, so its size follows the seat
            // cells it holds.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            tableLayout.setLayoutParams(layoutParams);
            // Picks the singular or plural wording; a limit of 0 or 1 reads "Seat".
            if (maxSeatsSelectionCount <= 1) {
                tvSeatsCount.setText("You can Select " + noOfSeats + " Seat Only");
            } else {
                tvSeatsCount.setText("You can Select " + noOfSeats + " Seats Only");
            }
            // Besides null and empty, the literal text "null" counts as no venue, and in that case
            // nothing is requested.
            if (null != venueId && !TextUtils.isEmpty(venueId) && !venueId.equalsIgnoreCase("null")) {
                getSeatsInfoFromServer();
            }
            btnProceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // If returning the selection throws, the catch falls back to a cancelled
                        // result.
                        setDataToUpdate(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        setDataToUpdate(false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both lists are parsed from the same response. The grid is drawn only when at least one venue
     * row exists, which also keeps Collections.max in updateTableData from running on an empty
     * list.
     */
    private void updateSeatsData(String result) {
        try {
            venueWiseSeatsList = JsonObjectParser.fetchVenueWiseSeatsDetails(result);
            seatsAllocationList = JsonObjectParser.fetchSeatsAllocationDetails(result);
            if (null != venueWiseSeatsList && venueWiseSeatsList.size() > 0) {
                updateTableData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only for one or more ASCII digits: "12" passes, while "", "-1", "1.5" and null fail.
     * The comparator uses it to decide whether seat numbers compare as numbers.
     */
    public static boolean isNumeric(String str) {
        Pattern intPattern = Pattern.compile("[0-9]+");
        if (str == null) {
            return false;
        }
        return intPattern.matcher(str).matches();
    }

    /**
     * Builds the seat grid from the parsed lists. Index i of venueWiseSeatsList, of allSeatsDetail
     * and of the table rows all name the same row, with index 0 used for the header.
     */
    public void updateTableData() {
        try {
            Log.e("RowsCount:> ", "" + venueWiseSeatsList.size());
            Log.e("ColumnsCount:> ", "" + seatsAllocationList.size());
            VenueWiseSeatsModel venueWiseSeatsModel = new VenueWiseSeatsModel();
            venueWiseSeatsModel.setVenueSeatId("0");
            venueWiseSeatsModel.setVenueId("0");
            venueWiseSeatsModel.setNoOfSeats("0");
            // A dummy entry at index 0 shifts the real rows to index 1 and up, so the loops below
            // start at 1 and table row 0 is the header.
            venueWiseSeatsList.add(0, venueWiseSeatsModel);
            ArrayList<ArrayList<SeatsAllocationModel>> allSeatsDetail = new ArrayList<ArrayList<SeatsAllocationModel>>();
            ArrayList<SeatsAllocationModel> rowNamesDetail = new ArrayList<>();
            // Placeholder for the header row, so allSeatsDetail.get(i) lines up with
            // venueWiseSeatsList.get(i).
            allSeatsDetail.add(0, rowNamesDetail);
            List<Integer> columnList = new ArrayList<>();
            for (int i = 1; i < venueWiseSeatsList.size(); i++) {
                ArrayList<SeatsAllocationModel> rowListPropertyData = new ArrayList<SeatsAllocationModel>();
                String rowNumber = venueWiseSeatsList.get(i).getRowName().trim();
                // Column 0 of each row is a label model that carries only the row name; the
                // drawing loop reads just getRowName from it.
                SeatsAllocationModel venueWiseSeatsModelForRowNumber = new SeatsAllocationModel();
                venueWiseSeatsModelForRowNumber.setVenueSeatListId("0");
                venueWiseSeatsModelForRowNumber.setGraduationDateId("0");
                venueWiseSeatsModelForRowNumber.setRowName(venueWiseSeatsList.get(i).getRowName().trim());
                rowListPropertyData.add(venueWiseSeatsModelForRowNumber);
                if (null != seatsAllocationList && seatsAllocationList.size() > 0) {
                    // Sorting by seat number first means each row's seats are appended in
                    // ascending seat order.
                    Collections.sort(seatsAllocationList, new CustomComparator());
                    for (int j = 0; j < seatsAllocationList.size(); j++) {
                        SeatsAllocationModel seatsAllocationModel = seatsAllocationList.get(j);
                        if (seatsAllocationModel != null) {
                            // A seat belongs to the row when the trimmed row names match, ignoring
                            // case, so "a " and "A" land in the same row.
                            if (rowNumber.equalsIgnoreCase(seatsAllocationModel.getRowName().trim())) {
                                rowListPropertyData.add(seatsAllocationModel);
                            }
                        }
                    }
                }
                Log.e("Row" + i + "::>>", "" + rowListPropertyData.size());
                // Records each row's cell count, label included. For example, row A with 3 seats
                // and row B with 5 give [4, 6], and the header then gets 6 cells: "#", 1 to 5.
                columnList.add(rowListPropertyData.size());
                allSeatsDetail.add(rowListPropertyData);
            }
            int rowCounts = venueWiseSeatsList.size();
            for (int i = 0; i < rowCounts; i++) {
                TableRow tableRow = new TableRow(context);
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(5, 0, 5, 30);
                tableRow.setLayoutParams(params);
                if (i == 0) {
                    // The header spans the widest row, with "#" over the label column and numbers
                    // over the seat columns.
                    int maxColumnCount = Collections.max(columnList);
                    for (int j = 0; j < maxColumnCount; j++) {
                        View seatViewItem = getLayoutInflater().inflate(R.layout.seat_view_item_label, null);
                        MaterialTextView tvRowLabel = seatViewItem.findViewById(R.id.tvRowNumber);
                        if (j == 0) {
                            tvRowLabel.setText("#");
                        } else {
                            tvRowLabel.setText("" + j);
                        }
                        tableRow.addView(seatViewItem);
                    }
                } else {
                    // Each data row has as many cells as that row's list: the label, then one cell
                    // per seat. Rows therefore end at different widths.
                    int columnCounts = allSeatsDetail.get(i).size();
                    for (int j = 0; j < columnCounts; j++) {
                        View viewItem;
                        if (j == 0) {
                            viewItem = getLayoutInflater().inflate(R.layout.seat_view_item_label, null);
                            MaterialTextView tvRowLabel = viewItem.findViewById(R.id.tvRowNumber);
                            tvRowLabel.setText(allSeatsDetail.get(i).get(j).getRowName());
                        } else {
                            ArrayList<SeatsAllocationModel> seatDetailList = allSeatsDetail.get(i);
                            SeatsAllocationModel seatModel = allSeatsDetail.get(i).get(j);
                            if (null != seatModel) {
                                // The numeric seat id serves as the view tag and as the map key. A
                                // non-numeric id throws, and the method-level catch stops drawing
                                // the rest of the grid.
                                int seatId = Integer.parseInt(seatModel.getVenueSeatListId());
                                String haveSeat = seatModel.getIsAssignedtoStudent();
                                boolean isAssigned = false;
                                // A seat counts as assigned only when the flag is "Y", ignoring
                                // case and surrounding spaces; empty, "null" or any other value
                                // leaves it free.
                                if (null != haveSeat && !TextUtils.isEmpty(haveSeat.trim()) && !haveSeat.trim().equalsIgnoreCase("null")) {
                                    if (haveSeat.trim().equalsIgnoreCase("Y")) {
                                        isAssigned = true;
                                    } else {
                                        isAssigned = false;
                                    }
                                }
                                String registrationNumber = seatModel.getRegistrationNumber();
                                boolean isMine = false;
                                // The seat is this student's own when its trimmed registration
                                // number equals userRegistrationNumber, ignoring case. An empty
                                // user number never matches.
                                if (null != registrationNumber && !TextUtils.isEmpty(registrationNumber.trim()) && !registrationNumber.trim().equalsIgnoreCase("null")) {
                                    if (null != userRegistrationNumber) {
                                        if (!TextUtils.isEmpty(userRegistrationNumber)) {
                                            if (registrationNumber.trim().equalsIgnoreCase(userRegistrationNumber)) {
                                                isMine = true;
                                            }
                                        }
                                    }
                                }
                                // There are three seat states. The student's own assigned seat and
                                // unassigned seats are clickable, while a seat assigned to someone
                                // else uses the disabled layout and gets no listener.
                                if (isAssigned && isMine) {
                                    viewItem = getLayoutInflater().inflate(R.layout.seat_view_item, null);
                                    viewItem.setPadding(5, 0, 25, 0);
                                    final LinearLayout linearSeatLayout = viewItem.findViewById(R.id.linearSeatLayout);
                                    // The tag holds the seat id, which the click handler matches
                                    // against venueSeatListId to find the model.
                                    linearSeatLayout.setTag("" + seatId);
                                    // Restores an earlier choice by selecting the view, flagging
                                    // the model and adding it to the map. The seat limit is
                                    // checked only on taps, not here.
                                    if (selectedSeatIdsList.size() > 0) {
                                        for (int k = 0; k < selectedSeatIdsList.size(); k++) {
                                            int intID = Integer.parseInt(selectedSeatIdsList.get(k));
                                            if (seatId == intID) {
                                                if (isMine) {
                                                    if (isAssigned) {
                                                        linearSeatLayout.setSelected(true);
                                                        seatModel.setSeatSelected(true);
                                                        selectedSeatsMap.put(intID, seatModel);
                                                        updateSelectedSeatsData();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    updateClickEvent(linearSeatLayout, seatDetailList);
                                } else {
                                    if (isAssigned) {
                                        viewItem = getLayoutInflater().inflate(R.layout.seat_view_item_disabled, null);
                                        viewItem.setPadding(5, 0, 25, 0);
                                        LinearLayout linearSeatLayout = viewItem.findViewById(R.id.linearSeatLayout);
                                        linearSeatLayout.setTag("" + seatId);
                                    } else {
                                        viewItem = getLayoutInflater().inflate(R.layout.seat_view_item, null);
                                        viewItem.setPadding(5, 0, 25, 0);
                                        final LinearLayout linearSeatLayout = viewItem.findViewById(R.id.linearSeatLayout);
                                        linearSeatLayout.setTag("" + seatId);
                                        if (selectedSeatIdsList.size() > 0) {
                                            for (int k = 0; k < selectedSeatIdsList.size(); k++) {
                                                int intID = Integer.parseInt(selectedSeatIdsList.get(k));
                                                if (seatId == intID) {
                                                    linearSeatLayout.setSelected(true);
                                                    seatModel.setSeatSelected(true);
                                                    selectedSeatsMap.put(intID, seatModel);
                                                    updateSelectedSeatsData();
                                                    break;
                                                }
                                            }
                                        }
                                        updateClickEvent(linearSeatLayout, seatDetailList);
                                    }
                                }
                            } else {
                                // A null entry in the row list is drawn as a disabled cell.
                                viewItem = getLayoutInflater().inflate(R.layout.seat_view_item_disabled, null);
                            }
                        }
                        tableRow.addView(viewItem);
                    }
                }
                tableLayout.addView(tableRow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches a toggle listener to one seat view. myArrayList is that seat's row list, searched
     * by the tag on each tap.
     */
    private void updateClickEvent(LinearLayout linearSeatLayout, ArrayList<SeatsAllocationModel> myArrayList) {
        try {
            linearSeatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tagId = String.valueOf(linearSeatLayout.getTag());
                    // The scan compares the tag with every model in the row, including the label
                    // model whose id is "0".
                    for (int k = 0; k < myArrayList.size(); k++) {
                        SeatsAllocationModel model = myArrayList.get(k);
                        String modelTagId = model.getVenueSeatListId();
                        if (tagId.equalsIgnoreCase(modelTagId)) {
                            // A selected seat is always released. A new pick is accepted only
                            // while the map holds fewer seats than the limit: with a limit of 2
                            // and two seats held, a third tap only shows the toast.
                            if (model.isSeatSelected()) {
                                model.setSeatSelected(false);
                                selectedSeatsMap.remove(Integer.valueOf(tagId));
                                linearSeatLayout.setSelected(false);
                                updateSelectedSeatsData();
                            } else {
                                if (selectedSeatsMap.size() < maxSeatsSelectionCount) {
                                    linearSeatLayout.setSelected(true);
                                    model.setSeatSelected(true);
                                    selectedSeatsMap.put(Integer.valueOf(tagId), model);
                                    updateSelectedSeatsData();
                                } else {
                                    Toast.makeText(context, "Reached MAX Seat Selection!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the summary from selectedSeatsMap, or hides the proceed bar when nothing is chosen.
     */
    private void updateSelectedSeatsData() {
        try {
            if (null != selectedSeatsMap && selectedSeatsMap.size() > 0) {
                linearProceedLayout.setVisibility(View.VISIBLE);
                // The TreeMap orders entries by seat id. For example, {12: row B seat 3, 7: row A
                // seat 5} gives ids "7,12" and labels "A:5, B:3".
                TreeMap<Integer, SeatsAllocationModel> tm = new TreeMap<>();
                tm.putAll(selectedSeatsMap);
                ArrayList<SeatsAllocationModel> selectedSeatsArrayList = new ArrayList<>();
                for (Map.Entry<Integer, SeatsAllocationModel> entry : tm.entrySet()) {
                    Log.e("Sorted", "Key = " + entry.getKey());
                    selectedSeatsArrayList.add(entry.getValue());
                }
                if (selectedSeatsArrayList.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder seatIdsBuilder = new StringBuilder();
                    for (int i = 0; i < selectedSeatsArrayList.size(); i++) {
                        SeatsAllocationModel model = selectedSeatsArrayList.get(i);
                        if (null != model) {
                            seatIdsBuilder.append(model.getVenueSeatListId());
                            stringBuilder.append(model.getRowName() + ":" + model.getSeatNumber());
                            // The separator is skipped only after the last entry, so the id string
                            // never ends with a comma.
                            if (i != selectedSeatsArrayList.size() - 1) {
                                stringBuilder.append(", ");
                                seatIdsBuilder.append(",");
                            }
                        }
                    }
                    selectedSeatIds = seatIdsBuilder.toString();
                    tvSelectedSeats.setText(stringBuilder.toString().trim());
                }
            } else {
                // An empty selection clears the ids that will be returned, while the label text
                // stays as it was.
                selectedSeatIds = "";
                linearProceedLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a ten-row grid from the fixed column array instead of server data. Row i has
     * column[i] cells: a label "R<i>" followed by seats tagged "R<i>:<j>".
     */
    public void addTableData() {
        try {
            int columnCount = 0;
            int[] column = {0, 7, 5, 8, 6, 12, 21, 10, 4, 3};
            List<Integer> columnList = Arrays.asList(0, 7, 5, 8, 6, 12, 21, 10, 4, 3);
            for (int i = 0; i < 10; i++) {
                TableRow tableRow = new TableRow(context);
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(5, 0, 5, 30);
                tableRow.setLayoutParams(params);
                if (i == 0) {
                    // The header width is the largest entry of the array, using the same "#" and
                    // column numbering as updateTableData.
                    int maxColumnCount = Collections.max(columnList);
                    for (int j = 0; j < maxColumnCount; j++) {
                        View seatViewItem = getLayoutInflater().inflate(R.layout.seat_view_item_label, null);
                        MaterialTextView tvRowLabel = seatViewItem.findViewById(R.id.tvRowNumber);
                        if (j == 0) {
                            tvRowLabel.setText("#");
                        } else {
                            tvRowLabel.setText("" + j);
                        }
                        tableRow.addView(seatViewItem);
                    }
                } else {
                    columnCount = column[i];
                    for (int j = 0; j < columnCount; j++) {
                        View viewItem;
                        if (j == 0) {
                            viewItem = getLayoutInflater().inflate(R.layout.seat_view_item_label, null);
                            MaterialTextView tvRowLabel = viewItem.findViewById(R.id.tvRowNumber);
                            tvRowLabel.setText("R" + i);
                        } else {
                            viewItem = getLayoutInflater().inflate(R.layout.seat_view_item, null);
                            // Each seat view gets the id j + 1, where j is its column index.
                            viewItem.setId(j + 1);
                            viewItem.setPadding(5, 0, 25, 0);
                            final LinearLayout linearSeatLayout = viewItem.findViewById(R.id.linearSeatLayout);
                            linearSeatLayout.setTag("R" + i + ":" + j);
                            linearSeatLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Toggles the seat. Tags are stored in selectedSeatsList up to
                                    // maxSeatsSelectionCount, and the summary is refreshed after
                                    // every tap.
                                    boolean isSelected = linearSeatLayout.isSelected();
                                    String tag = linearSeatLayout.getTag().toString();
                                    if (isSelected) {
                                        linearSeatLayout.setSelected(false);
                                        if (selectedSeatsList != null && selectedSeatsList.size() > 0) {
                                            selectedSeatsList.remove(tag);
                                        }
                                    } else {
                                        if (selectedSeatsList.size() < maxSeatsSelectionCount) {
                                            linearSeatLayout.setSelected(true);
                                            selectedSeatsList.add(tag);
                                        } else {
                                            Toast.makeText(context, "Reached MAX Seat Selection!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    updateSelectedSeats();
                                }
                            });
                        }
                        tableRow.addView(viewItem);
                    }
                }
                tableLayout.addView(tableRow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like addTableData, but every row is padded to the widest row with empty cells on the left,
     * so the seats line up against the right edge.
     */
    public void addTableDataFromEnd() {
        try {
            int columnCount = 0;
            int[] column = {0, 7, 5, 8, 6, 12, 21, 10, 4, 3};
            List<Integer> columnList = Arrays.asList(0, 7, 5, 8, 6, 12, 21, 10, 4, 3);
            for (int i = 0; i < 10; i++) {
                TableRow tableRow = new TableRow(context);
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(5, 0, 5, 30);
                tableRow.setLayoutParams(params);
                if (i == 0) {
                    int maxColumnCount = Collections.max(columnList);
                    for (int j = 0; j < maxColumnCount; j++) {
                        View seatViewItem = getLayoutInflater().inflate(R.layout.seat_view_item_label, null);
                        MaterialTextView tvRowLabel = seatViewItem.findViewById(R.id.tvRowNumber);
                        if (j == 0) {
                            tvRowLabel.setText("#");
                        } else {
                            tvRowLabel.setText("" + j);
                        }
                        tableRow.addView(seatViewItem);
                    }
                } else {
                    // Every data row loops over the full header width; cells before the computed
                    // start index are empty placeholders.
                    int maxColumnCount = Collections.max(columnList);
                    columnCount = column[i];
                    for (int j = 0; j < maxColumnCount; j++) {
                        View viewItem;
                        if (j == 0) {
                            viewItem = getLayoutInflater().inflate(R.layout.seat_view_item_label, null);
                            MaterialTextView tvRowLabel = viewItem.findViewById(R.id.tvRowNumber);
                            tvRowLabel.setText("R" + i);
                            tableRow.addView(viewItem);
                        } else {
                            Log.e("MaxColumns:>", "" + maxColumnCount);
                            Log.e("C:>", "" + j);
                            Log.e("NoOfColumns:>", "" + columnCount);
                            // Seats are right-aligned: leading cells stay empty
                            int index = maxColumnCount - columnCount + 1;
                            Log.e("Indes:>", "" + index);
                            if (j >= index) {
                                Log.e("Inside IF:>", "" + j);
                                viewItem = getLayoutInflater().inflate(R.layout.seat_view_item, null);
                                // Here the view id is j itself, not j + 1 as in addTableData.
                                viewItem.setId(j);
                                viewItem.setPadding(5, 0, 25, 0);
                                final LinearLayout linearSeatLayout = viewItem.findViewById(R.id.linearSeatLayout);
                                linearSeatLayout.setTag("R" + i + ":" + j);
                                linearSeatLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        boolean isSelected = linearSeatLayout.isSelected();
                                        String tag = linearSeatLayout.getTag().toString();
                                        if (isSelected) {
                                            linearSeatLayout.setSelected(false);
                                            if (selectedSeatsList != null && selectedSeatsList.size() > 0) {
                                                selectedSeatsList.remove(tag);
                                            }
                                        } else {
                                            if (selectedSeatsList.size() < maxSeatsSelectionCount) {
                                                linearSeatLayout.setSelected(true);
                                                selectedSeatsList.add(tag);
                                            } else {
                                                Toast.makeText(context, "Reached MAX Seat Selection!", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        updateSelectedSeats();
                                    }
                                });
                                // Views are inserted at position j. Because every column before j
                                // has already been added, this matches appending.
                                tableRow.addView(viewItem, j);
                            } else {
                                viewItem = getLayoutInflater().inflate(R.layout.seat_view_item_empty, null);
                                tableRow.addView(viewItem, j);
                            }
                        }
                    }
                }
                tableLayout.addView(tableRow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the tags from selectedSeatsList joined by ", ", or hides the proceed bar and shows
     * "Selected Seats: 0" when the list is empty.
     */
    private void updateSelectedSeats() {
        try {
            if (null != selectedSeatsList && selectedSeatsList.size() > 0) {
                linearProceedLayout.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < selectedSeatsList.size(); i++) {
                    stringBuilder.append(selectedSeatsList.get(i));
                    if (i != selectedSeatsList.size() - 1) {
                        stringBuilder.append(", ");
                    }
                }
                tvSelectedSeats.setText(stringBuilder.toString().trim());
            } else {
                linearProceedLayout.setVisibility(View.GONE);
                tvSelectedSeats.setText("Selected Seats: 0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Request seat allocation info for the venue*/
    private void getSeatsInfoFromServer() {
        // The observer is registered before the request is sent, so the reply can reach update.
        // Without a connection, the progress handle may still be null when it is closed.
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
                userProfileDataStore.getProfileData(SelectSeatsActivity.this);
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(SelectSeatsActivity.this);
                getSeatsInfo(SelectSeatsActivity.this);
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Sends the venue and session ids with the stored user name and password under the mode
     * "RSVPSeatsInfo". update matches that same mode string to handle the reply.
     */
    public void getSeatsInfo(final Context context) {
        try {
            final UserProfileModel profileModel = new UserProfileDataStore().getProfileData(context);
            if (profileModel != null) {
                String username = profileModel.getUserName();
                String password = profileModel.getPassword();
                // A missing profile or a blank user name sends nothing and only closes the
                // progress indicator.
                if (null != username && username.trim().length() > 0) {
                    JSONObject getSeatsInfoJSONObj = JsonObjectBuilder.getSeatsInfo(venueId, graduationSessionId, "RSVPSeatsInfo");
                    WebserviceHandler.getInstance(SelectSeatsActivity.this).getSeatsInfoData(username, password, "" + getSeatsInfoJSONObj, "RSVPSeatsInfo");
                } else {
                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                }
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles service replies delivered as an Intent. A "success" key with the mode
     * "RSVPSeatsInfo" closes the progress indicator and hands the "result" string to
     * updateSeatsData. An "error" key closes the progress indicator and shows the error as a
     * toast.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void update(Observable observable, Object data) {
        try {
            if (data instanceof Intent) {
                Intent mIntent = (Intent) data;
                Bundle mBundle = mIntent.getExtras();
                if (mBundle == null) {
                    return;
                }
                Set<String> setKeys = mBundle.keySet();
                if (setKeys != null && setKeys.size() > 0) {
                    Iterator<String> iterator = setKeys.iterator();
                    while (iterator.hasNext()) {
                        String name = iterator.next();
                        // Each key in the bundle is checked, so a bundle holding both "success"
                        // and "error" triggers both branches.
                        if (name.equals("success")) {
                            Object response1 = mBundle.get(name);
                            if (response1 instanceof String) {
                                // The mode check ignores success replies meant for other requests
                                // that reach this observer.
                                if (mBundle.containsKey("mode") && ("" + mBundle.getString("mode")).equalsIgnoreCase("RSVPSeatsInfo")) {
                                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                                    updateSeatsData(mBundle.getString("result"));
                                }
                            }
                        } else if (name.equals("error")) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            mBundle.get(name);
                            String errorMessage = getErrorMessage(mBundle, name);
                            MainApplication.showShortToast(context, errorMessage);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the bundle value into text. A CNError gives its own message for this context, and any
     * other value gives its toString. A missing key makes bundle.get return null, so toString
     * throws, the catch runs and the result is "".
     */
    public String getErrorMessage(Bundle bundle, String key) {
        String errorMessage = "";
        try {
            Object objMessage = bundle.get(key);
            if (objMessage instanceof CNError) {
                CNError cnError = (CNError) objMessage;
                errorMessage = cnError.getMessage(context);
            } else {
                errorMessage = objMessage.toString();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return errorMessage;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow leaves the screen the same way the back button does, with a
        // cancelled result.
        if (id == android.R.id.home) {
            try {
                setDataToUpdate(false);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back never returns a selection; it always finishes with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        try {
            setDataToUpdate(false);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Orders seats by seat number in ascending order: numerically when both are all digits,
     * otherwise by String.compareTo. For example, "2" comes before "10" numerically, while "2"
     * against "A1" is compared as text.
     */
    public static class CustomComparator implements Comparator<SeatsAllocationModel> {
        @Override
        public int compare(SeatsAllocationModel o1, SeatsAllocationModel o2) {
            int num1 = 0;
            int num2 = 0;
            // The operands are swapped here and swapped back in the return statements, so the
            // result amounts to o1 minus o2, which gives ascending order.
            String str1 = o2.getSeatNumber();
            String str2 = o1.getSeatNumber();
            try {
                if (isNumeric(str1) && isNumeric(str2)) {
                    // Both strings have already passed isNumeric, so the default of 0 is used only
                    // if the conversion itself fails.
                    num1 = NumberUtil.convertToint(str1, 0);
                    num2 = NumberUtil.convertToint(str2, 0);
                    return num2 - num1;
                } else {
                    return str2.compareTo(str1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return str2.compareTo(str1);
        }
    }

    /**
     * True returns the selected ids and the trimmed summary text as "selectedSeatIds" and
     * "selectedSeatLabels" with RESULT_OK. False returns an empty intent with RESULT_CANCELED.
     * Either way the activity finishes, and it also finishes if building the result throws.
     */
    private void setDataToUpdate(boolean returnSelection) {
        try {
            if (returnSelection) {
                Bundle bundle = new Bundle();
                bundle.putString("selectedSeatIds", selectedSeatIds);
                bundle.putString("selectedSeatLabels", tvSelectedSeats.getText().toString().trim());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                setResult(Activity.RESULT_CANCELED, new Intent());
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
}
