package com.altenix.xtshop.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.android.frame.http.HttpListener;
import com.altenix.xtshop.R;
import com.altenix.xtshop.adapter.BalanceAdapter;
import com.altenix.xtshop.bean.BalanceInfo;
import com.altenix.xtshop.http.Users;
import com.google.gson.Gson;

/**
 * 余额明细 (the launcher): the balance list of the uid it is started with (Intent extra "uid")
 */
public class BalanceActivity extends Activity implements HttpListener {

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        new Users().balance(getIntent().getStringExtra("uid"), "1", this, 0);
    }

    @Override
    public void onSucceed(int what, String response) {
        BalanceInfo info = new Gson().fromJson(response, BalanceInfo.class);
        recyclerView.setAdapter(new BalanceAdapter(R.layout.item_balance, info.getBalance_list()));
    }

    @Override
    public void onFailed(int what, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
