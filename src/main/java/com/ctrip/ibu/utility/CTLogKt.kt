package com.ctrip.ibu.utility
