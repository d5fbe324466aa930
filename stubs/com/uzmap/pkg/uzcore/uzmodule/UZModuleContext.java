// Stand-in for the hybrid app engine's call context, written from the module's calls only:
// each answer goes back to whoever made the context.
package com.uzmap.pkg.uzcore.uzmodule;

import java.util.function.BiConsumer;

import org.json.JSONObject;

public class UZModuleContext {

    private final BiConsumer<JSONObject, Boolean> answer;

    public UZModuleContext(BiConsumer<JSONObject, Boolean> answer) {
        this.answer = answer;
    }

    /** Hands the answer, with its flag, back to whoever made the context. */
    public void success(JSONObject ret, boolean flag) {
        answer.accept(ret, flag);
    }
}
