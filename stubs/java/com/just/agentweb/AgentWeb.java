/*
 * Stand-in for AgentWeb (not served here): the builder chain the app uses, which puts a real
 * android.webkit.WebView, with a top progress bar as the default indicator and the main-frame error
 * view, into a frame added to the parent the caller gives, and loads the URL.
 */
package com.just.agentweb;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * Puts a platform WebView, an optional 6-pixel-high platform horizontal ProgressBar and the
 * caller's error view into one FrameLayout, and createAgentWeb adds that frame to the given
 * parent. ready() only switches JavaScript on, and go() loads the URL.
 */
public class AgentWeb {

    private final WebCreator webCreator;

    private AgentWeb(WebCreator webCreator) {
        this.webCreator = webCreator;
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public static class AgentBuilder {
        private final Context context;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private WebChromeClient webChromeClient;
        private View errorView;

        AgentBuilder(Context context) {
            this.context = context;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setMainFrameErrorView(View errorView) {
            this.errorView = errorView;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebCreator creator = new WebCreator(context, indicator, webChromeClient, errorView);
            parent.addView(creator.getWebParentLayout(), layoutParams);
            return new PreAgentWeb(creator);
        }
    }

    public static class PreAgentWeb {
        private final WebCreator webCreator;

        PreAgentWeb(WebCreator webCreator) {
            this.webCreator = webCreator;
        }

        public PreAgentWeb ready() {
            webCreator.getWebView().getSettings().setJavaScriptEnabled(true);
            return this;
        }

        public AgentWeb go(String url) {
            webCreator.getWebView().loadUrl(url);
            return new AgentWeb(webCreator);
        }
    }

    public static class WebCreator {
        private final FrameLayout parentLayout;
        private final WebView webView;

        WebCreator(Context context, boolean indicator, WebChromeClient chromeClient, View errorView) {
            parentLayout = new FrameLayout(context);
            webView = new WebView(context);
            parentLayout.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            ProgressBar progressBar = indicator
                    ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) : null;
            if (progressBar != null) {
                progressBar.setMax(100);
                parentLayout.addView(progressBar, new FrameLayout.LayoutParams(-1, 6, Gravity.TOP));
            }
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
                parentLayout.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
            }
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    if (request.isForMainFrame() && errorView != null) {
                        view.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                    }
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (progressBar != null) {
                        progressBar.setProgress(newProgress);
                        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                    }
                    if (chromeClient != null) {
                        chromeClient.onProgressChanged(view, newProgress);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (chromeClient != null) {
                        chromeClient.onReceivedTitle(view, title);
                    }
                }
            });
        }

        public WebView getWebView() {
            return webView;
        }

        public FrameLayout getWebParentLayout() {
            return parentLayout;
        }
    }
}
