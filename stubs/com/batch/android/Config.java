// Stand-in for the Batch push SDK: its config.
package com.batch.android;

public class Config {
    final String apiKey;

    public Config(String apiKey){
        this.apiKey = apiKey;
    }
}
