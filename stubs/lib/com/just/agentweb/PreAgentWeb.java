// Stand-in for AgentWeb 2.0 (com.just.agentweb, not served by any registry here): only the members this app calls.
package com.just.agentweb;

/** A built AgentWeb before its first page. */
public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    /**
     * Does nothing here, since AgentWeb's constructor already did all setup.
     */
    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        agentWeb.loadUrl(url);
        return agentWeb;
    }
}
