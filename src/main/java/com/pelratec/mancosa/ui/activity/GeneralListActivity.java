/*
 * Shows a list of GeneralListItemModel items under sticky headers, with a search box. Tapping an
 * item returns it to the caller as a result. The items come from the "GeneralModelList" intent
 * extra, or otherwise from the application's getHugeData. Unless "isSortData" is false, they are
 * sorted by CustomComparator first. Typing in the search box filters the adapter on every change.
 */
package com.pelratec.mancosa.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.adapters.GeneralListAdapter;
import com.pelratec.mancosa.ui.application.MainApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
* <pre>
* GeneralListActivity for showing list of data.
* </pre>
*/
public class GeneralListActivity extends AppCompatActivity {

	StickyListHeadersListView lvProjects;

	private ArrayList<GeneralListItemModel> arrayList;
	Context context;
	private GeneralListAdapter adapter;
	private String title = "";
	/**
	 * Defaults to sorting; a caller disables it by passing "isSortData" as false.
	 */
	private boolean isSortData = true;

	public GeneralListActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.general_list_activity);
		context = this;

		try {

			Intent intent = getIntent();
			if (intent != null && intent.hasExtra("Title")) {
				title = getIntent().getExtras().getString("Title");
			}

			if (intent != null && intent.hasExtra("isSortData")) {
				isSortData = getIntent().getExtras().getBoolean("isSortData");
			}

			// The application-held list is the fallback when the caller passes no list in the
			// extras.
			if (intent != null && intent.hasExtra("GeneralModelList")) {
				arrayList = getIntent().getExtras().getParcelableArrayList("GeneralModelList");
			} else {
				arrayList = ((MainApplication) getApplication()).getHugeData();
			}

			if (arrayList == null) {
				arrayList = new ArrayList<>();
			}

			// Sorts before setUI, so the adapter starts with the ordered list.
			if (isSortData) {
				Collections.sort(arrayList, new CustomComparator());
			}

			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle(title);
			getSupportActionBar().setElevation(0);

			setUI();

		} catch (Exception ex) {
			ex.printStackTrace();
			// If setup failed before the adapter existed, the screen is still built, with an empty
			// list at worst.
			if (adapter == null) {
				if (arrayList == null) {
					arrayList = new ArrayList<>();
				}
				setUI();
			}
		}
	}

	/**
	 * Setting and Initializing the UI views
	 */
	private void setUI() {
		try {
			lvProjects = (StickyListHeadersListView) findViewById(R.id.lvProjects);

			adapter = new GeneralListAdapter(context, R.layout.general_list_row_item, arrayList, lvProjects);
			lvProjects.setAdapter(adapter);

			lvProjects.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					try {
						Object object = adapter.getItem(position);

						GeneralListItemModel model = (GeneralListItemModel) object;

						try {

							// Returns the tapped model under "GeneralModel" with RESULT_OK, then
							// closes.
							Intent intent = new Intent();
							intent.putExtra("GeneralModel", model);

							setResult(RESULT_OK, intent);
							finish();

						} catch (Exception ex) {
							ex.printStackTrace();
						}

					} catch (Exception ex) {
						ex.printStackTrace();
					}

				}
			});

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * True only for one or more ASCII digits: "42" gives true, while "", "-5" and "1.5" give
	 * false.
	 */
	public static boolean isNumeric(String input) {

		// Create a Pattern object
		Pattern numberPat = Pattern.compile("[0-9]+");
		if (input == null) {
			return false;
		}

		// Now create matcher object.
		Matcher m = numberPat.matcher(input);
		return m.matches();

	}

	/**
	 * The <code>CustomComparator</code> class is to compare GeneralListItemModel
	 * values
	 *
	 */
	public static class CustomComparator implements Comparator<GeneralListItemModel> {
		/**
		 * Numeric texts come first in ascending numeric order, followed by other texts in
		 * ascending String order. The operands are swapped into text1/text2, and the swaps cancel
		 * out.
		 */
		@Override
		public int compare(GeneralListItemModel o1, GeneralListItemModel o2) {

			String text1 = o2.getListItemText();
			String text2 = o1.getListItemText();

			try {
				boolean isNumeric1 = isNumeric(text1);
				boolean isNumeric2 = isNumeric(text2);

				if (isNumeric1 && isNumeric2) {
					int intFirstValue = NumberUtil.convertToint(text1, 0);
					int intSecondValue = NumberUtil.convertToint(text2, 0);

					// Equals value(o1) minus value(o2). For o1 "2" and o2 "10" this is 2 − 10 =
					// −8, so "2" sorts before "10".
					return intSecondValue - intFirstValue;
				}

				if (isNumeric1 != isNumeric2) {
					// isNumeric2 describes o1. If only o1 is numeric, it sorts first.
					return isNumeric2 ? -1 : 1;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// Equals o1.compareTo(o2), which orders the non-numeric texts lexicographically, e.g.
			// "Apple" before "banana".
			return text2.compareTo(text1);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.list_menu, menu);

		// Get the search MenuItem
		MenuItem item = menu.findItem(R.id.action_search);

		final SearchView actionView = (SearchView) MenuItemCompat.getActionView(item);
		// Lets the expanded search field use the full action-bar width.
		actionView.setMaxWidth(Integer.MAX_VALUE);
		actionView.setFocusable(true);

		actionView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		actionView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				try {
					// Filters on each keystroke with trimmed text. Returning true marks the change
					// as handled.
					adapter.filter(newText.toString().trim());
					lvProjects.invalidate();

				} catch (Exception ex) {
					ex.printStackTrace();
				}

				return true;
			}
		});

		MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
			@Override
			public boolean onMenuItemActionExpand(MenuItem item) {
				return true; // Return true to expand action view
			}

			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {
				return true; // Return true to collapse action view
			}
		});

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == android.R.id.home) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

}
