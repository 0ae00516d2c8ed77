/*
 * Drives the student payments screen end to end under Robolectric, checking the screen, the
 * records the test server holds and the gateway hand-off against each other. The first test logs
 * Thandi in and opens the Payment tile, then reads the rendered rows and taps Pay on the unpaid
 * one. It then checks the recorded payment request, the URL the gateway screen loads, the
 * confirmation dialog, and the list once it is fetched again. The second test seeds a
 * Rand-prefixed amount with cents to check that the amount sent to the server keeps every cent.
 */
package com.pelratec.mancosa.ui.payments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelratec.mancosa.AppTestSupport;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.ui.activity.MainActivity;
import com.pelratec.mancosa.ui.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

public class PaymentsActivityTest extends AppTestSupport {

    /**
     * Casts whatever view the id finds to TextView, so a wrong id fails with a ClassCastException
     * or NullPointerException rather than a wrong value.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void studentPaysAnOutstandingFeeThroughTheGateway() throws Exception {
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        PaymentsActivity payments = (PaymentsActivity) openHomeTile(main, HomeFragment.PAYMENT);
        settle();
        // The seeded data gives Thandi two payments: the first still owing, the second already
        // settled.
        assertEquals("2", text(payments.getWindow().getDecorView(), R.id.tvPaymentsCount));
        LinearLayout rows = payments.findViewById(R.id.linearPayments);
        View tuition = rows.getChildAt(0);
        assertEquals("Tuition fee instalment", text(tuition, R.id.tvDescription));
        assertEquals("R 4500.00", text(tuition, R.id.tvAmount));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tvPay).getVisibility()); // already paid

        tuition.findViewById(R.id.tvPay).performClick();
        settle();
        // Takes the first stored request, so the test relies on the tap being the only request
        // recorded for Thandi.
        JsonObject request = server.rows("PaymentRequests", THANDI).get(0);
        // The row's R 4500.00 becomes 4500.00 × 100 = 450000.
        assertEquals("450000", request.get("Amount").getAsString()); // in cents
        WebRedirectActivity gateway = startNext(WebRedirectActivity.class);
        WebView page = gateway.findViewById(R.id.webView);
        // The gateway screen must load exactly the redirect URL the server issued for this
        // request.
        assertEquals(request.get("RedirectUrl").getAsString(), shadowOf(page).getLastLoadedUrl());

        // the student pays on the gateway's page, which then goes to the app's response URL
        HttpURLConnection pay = (HttpURLConnection) new URL(request.get("RedirectUrl").getAsString() + "?result=paid").openConnection();
        // The gateway has to accept the paid result before the app is told the page finished, or
        // the confirmation would not read Successful.
        assertEquals(200, pay.getResponseCode());
        // Robolectric's WebView fetches no pages, so the test calls the screen's own WebViewClient
        // with the response URL as if the gateway had navigated there.
        shadowOf(page).getWebViewClient().onPageFinished(page, request.get("ResponseUrl").getAsString());
        // Moves the clock on 4000 ms so work the screen queued with a delay can run before settle.
        idleFor(4000);
        settle();
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertEquals("Successful", text(confirmation.getWindow().getDecorView(), R.id.tvPaymentStatus));
        assertEquals("Your Payment has been processed successfully", text(confirmation.getWindow().getDecorView(), R.id.tvPaymentStatusDesc));
        // The transaction id shown must be the server's Reference for this same request.
        assertEquals(request.get("Reference").getAsString(), text(confirmation.getWindow().getDecorView(), R.id.tvTransactionId));

        tap(confirmation.findViewById(R.id.btnClose));
        closeTopScreen(); // the payments list asks the server again
        settle();
        // The row is looked up again because the refresh refills the list; the earlier view would
        // still show the unpaid state.
        tuition = ((LinearLayout) payments.findViewById(R.id.linearPayments)).getChildAt(0);
        assertEquals("Paid", text(tuition, R.id.tvPaymentStatus));
        assertEquals(View.GONE, tuition.findViewById(R.id.tvPay).getVisibility());
    }

    @Test
    public void amountWithRandPrefixIsShownAndPaidToTheCent() throws Exception {
        // Replaces the seeded amount with a string that carries the R prefix, a space and two
        // decimals.
        useSeed(tables -> seedRow(tables, "OnlinePayments", "PaymentDetailId", "50011").addProperty("Amount", "R 654321.09"));
        PaymentsActivity payments = (PaymentsActivity) openHomeTile(login(THANDI, THANDI_PASSWORD), HomeFragment.PAYMENT);
        settle();
        View tuition = ((LinearLayout) payments.findViewById(R.id.linearPayments)).getChildAt(0);
        assertEquals("R 654321.09", text(tuition, R.id.tvAmount));
        tuition.findViewById(R.id.tvPay).performClick();
        settle();
        // 654321.09 × 100 = 65432109. A float would hold the amount only as about 654321.06 and
        // lose cents, so this pins exact conversion.
        assertEquals("65432109", server.rows("PaymentRequests", THANDI).get(0).get("Amount").getAsString());
    }
}
