package com.altenix.xtshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenix.xtshop.R;
import com.altenix.xtshop.ShopServerRule;
import com.altenix.xtshop.ShopServerRule.Answer;
import com.altenix.xtshop.http.Users;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {

    @Rule
    public ShopServerRule server = new ShopServerRule();

    @Test
    public void showsTheRechargesAndWithdrawalsOfItsUid() throws Exception {
        Answer recharge = new Answer();
        new Users().recharge("42", "100", "1", recharge, 1);
        recharge.json();
        Answer withdrawal = new Answer();
        new Users().withdrawalAdd("42", "30", "123456", withdrawal, 2);
        withdrawal.json();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class).putExtra("uid", "42");
        BalanceActivity activity = Robolectric.buildActivity(BalanceActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        RecyclerView list = (RecyclerView) content.getChildAt(0);
        ShopServerRule.idleUntil(() -> list.getChildCount() == 2);

        assertEquals(2, list.getChildCount());
        assertRow(list.getChildAt(0), "recharge", "+100");
        assertRow(list.getChildAt(1), "withdrawalAdd", "-30");
    }

    private static void assertRow(View row, String event, String price) {
        assertEquals(event, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString()
                .matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(price, ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
    }
}
