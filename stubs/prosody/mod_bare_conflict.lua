-- Stand-in for the app's chat server's answer to a second login with the same account and
-- resource: the older session is closed with a bare <conflict/> stream error. Prosody adds a
-- <text/> to it, and Smack 3.2.1 (im/service) then names the error after that last child
-- ("stream:error (text)"), so IMService would not see the conflict it checks for.
module:hook("pre-session-close", function(event)
	local reason = event.reason;
	if type(reason) == "table" and reason.condition == "conflict" then
		event.reason = "conflict";
	end
end);
