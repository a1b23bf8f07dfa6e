package com.zalravo.libtools.model

/**
 * 网络代理历史记录的一项，以 json 存在缓存 proxy_list 里
 */
data class ProxyInfo(val proxy_host: String, val proxy_port: String)
