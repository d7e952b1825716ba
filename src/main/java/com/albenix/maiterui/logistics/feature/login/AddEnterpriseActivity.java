/*
 * Lets the user look enterprises up by name and pick one. search() posts the trimmed name to the
 * login server with blank industry and phone. On success it replaces enterprises with the decoded
 * list and rebuilds names from it, which the ArrayAdapter shows. Because names is filled from
 * enterprises in the same order, a tapped row's position indexes straight into enterprises. A
 * search runs once when the screen opens and again on each button tap.
 */
package com.albenix.maiterui.logistics.feature.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.gangwantechlibrary.component.util.GsonUtil;
import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.gangwantechlibrary.component.util.T;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.model.Enterprise;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the enterprises that the backend knows, narrowed by name, and returns the one tapped to
 * ChooseActivity as a Bundle "data" holding the Enterprise under "data".
 */
public class AddEnterpriseActivity extends ToolBarActivity {
    private EditText editTextName;
    /**
     * Replaced as a whole by each successful search, not cleared; rows on screen map to it by
     * position.
     */
    private List<Enterprise> enterprises = new ArrayList<>();
    /**
     * Final because the ArrayAdapter holds this same list object; it is cleared and refilled in
     * place so the adapter sees the change.
     */
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_enterprise);
        editTextName = (EditText) findViewById(R.id.editTextName);
        ListView listView = (ListView) findViewById(R.id.listView);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position matches enterprises because names was built from it in the same
                // order.
                bundle.putSerializable("data", enterprises.get(position));
                // The Enterprise sits in a Bundle under "data", and that Bundle is itself put
                // under "data" in the result, so the caller has to unwrap twice.
                setResult(RESULT_OK, new Intent().putExtra("data", bundle));
                finish();
            }
        });
        findViewById(R.id.buttonSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // The first search uses whatever the name box holds when the screen opens.
        search();
    }

    private void search() {
        Map<String, String> params = new HashMap<>();
        params.put("industry", "");
        params.put("name", editTextName.getText().toString().trim());
        // No phone: every enterprise, not only the user's own.
        params.put("phone", "");
        HttpUtil.post(this, ServerIP.LoginIP, "10010001", "10210000041", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity entity) {
                // Drops an answer that arrives after the screen has begun finishing.
                if (isFinishing()) return;
                // A failed search only shows the message; the previous results stay on screen.
                if (!entity.isSuccess()) {
                    T.show(entity.getMessage());
                    return;
                }
                enterprises = GsonUtil.fromJson(entity.getData(), new TypeToken<List<Enterprise>>() {
                }.getType());
                names.clear();
                for (Enterprise enterprise : enterprises) {
                    names.add(enterprise.getName());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
