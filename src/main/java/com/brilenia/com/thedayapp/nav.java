/*
 * Collects a user name, password, numeric id and several content texts (joke, video, video
 * description, status and fact) from a form. On a button press it hands them to a backendAsyncTask
 * to send. Every field is read when the button is clicked, so edits made up to that moment are
 * what gets sent.
 */
package com.brilenia.com.thedayapp;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import torvario.backendAsyncTask;

public class nav extends ActionBarActivity {
    Button button;
    EditText user,pass,video,videodespeditext,statuseditext,jokeeditext,facteditext;
    EditText regid;
    /**
     * Holds the id from the last successful parse; a failed parse leaves the old value but returns
     * before any task uses it.
     */
    Long reg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav);

        button=(Button)findViewById(R.id.btnGetQuotes);
        user=(EditText)findViewById(R.id.user);
        regid=(EditText)findViewById(R.id.regid);
        pass=(EditText)findViewById(R.id.pass);
        jokeeditext=(EditText)findViewById(R.id.joke);
        video=(EditText)findViewById(R.id.video);
        videodespeditext=(EditText)findViewById(R.id.videodesp);
        statuseditext=(EditText)findViewById(R.id.status);
        facteditext=(EditText)findViewById(R.id.fact);
        // Sends the entered content to the backend
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id text must parse as a long. Empty or non-numeric text is refused with a
                // toast here, before any task is created.
                try {
                    reg=Long.parseLong(regid.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(nav.this,"ERROR,Id Must Be A Number",Toast.LENGTH_LONG).show();
                    return;
                }
                // Each press builds and executes a new task, so pressing twice sends twice. The
                // application context is passed, which outlives this activity.
                new backendAsyncTask(getApplicationContext(),user.getText().toString(),pass.getText().toString(),reg,jokeeditext.getText().toString(),video.getText().toString(),videodespeditext.getText().toString(),statuseditext.getText().toString(),facteditext.getText().toString()).execute();
            }
        });
    }


}
