package com.nav

/** How a route is opened (the defaults). */
class RouteOptions
